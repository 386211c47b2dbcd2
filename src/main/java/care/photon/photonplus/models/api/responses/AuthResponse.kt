/*
 * Holds an authentication reply that Jackson builds through the annotated constructor: a status
 * string, an optional message and the user taken from the data key.
 */
package care.photon.photonplus.models.api.responses

import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.api.enums.ResponseStatus
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class AuthResponse @JsonCreator constructor(
    @JsonProperty("status") val statusString: String,
    @JsonProperty("message") val message: String?,
    @JsonProperty("data") val user: User
) {
    /**
     * Derived once from statusString and left out of JSON output.
     */
    @JsonIgnore
    val status = ResponseStatus.from(statusString)
}
