/*
 * Sends a location id and an acceptance flag that is carried as an Int, not a Boolean.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class InvitationRequestBody(@field:JsonProperty("LocationId") val locationId: String,
                            @field:JsonProperty("IsAccepted") val accepted: Int)
