/*
 * Sends a MAC string and a device token, and the annotated private fields let Jackson write them
 * as mac and token.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class DeviceRegistrationRequest(@field:JsonProperty("mac")
                                private val mac: String,
                                @field:JsonProperty("token")
                                private val deviceToken: String)
