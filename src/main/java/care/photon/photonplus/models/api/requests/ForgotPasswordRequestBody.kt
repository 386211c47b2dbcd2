/*
 * Wraps one address that Jackson writes through its getter as email.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class ForgotPasswordRequestBody(
        @get:JsonProperty("email") val emailAddress: String
)
