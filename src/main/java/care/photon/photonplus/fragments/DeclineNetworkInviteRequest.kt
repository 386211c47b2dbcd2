/*
 * Jackson-serializable body that declines an invite, sending the given location's locationId with
 * IsAccepted set to 0.
 */
package care.photon.photonplus.fragments

import care.photon.photonplus.models.security.Location
import com.fasterxml.jackson.annotation.JsonProperty

class DeclineNetworkInviteRequest(network: Location?) {
    @JsonProperty("IsAccepted")
    var IsAccepted: Int = 0
    @JsonProperty("LocationId")
    var LocationId: String? = network?.locationId
}
