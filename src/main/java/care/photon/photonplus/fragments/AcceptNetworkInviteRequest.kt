/*
 * Jackson-serializable body that accepts an invite, sending the given location's locationId with
 * IsAccepted set to 1.
 */
package care.photon.photonplus.fragments

import care.photon.photonplus.models.security.Location
import com.fasterxml.jackson.annotation.JsonProperty

class AcceptNetworkInviteRequest(network: Location?) {
    @JsonProperty("LocationId")
    var LocationId: String? = network?.locationId
    @JsonProperty("IsAccepted")
    var IsAccepted: Int = 1
}
