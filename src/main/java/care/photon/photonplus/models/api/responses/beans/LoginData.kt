package care.photon.photonplus.models.api.responses.beans

import android.os.Parcelable
import care.photon.photonplus.models.security.User
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Authentication data provided after successful login
 *
 * @property authToken The user's authentication token (nullable)
 * @property user The current authenticated user
 * @property deviceToken A token generated for the current device
 */
@Parcelize
data class LoginData(
    @field:JsonProperty("authToken")
    var authToken: String?,
    @field:JsonProperty("user")
    var user: User?,
    @field:JsonProperty("deviceToken")
    var deviceToken: String?) : Parcelable, Serializable {

    /**
     * The constructor has no defaults, so every field must be passed explicitly.
     */
    companion object {
        /**
         * Create an instance of {@code LoginData} with no auth or device tokens
         *
         * @param user The authenticated user
         */
        fun fromSuccessfulAuth(user : User) : LoginData {
            // Both tokens stay null here, so readers of this LoginData must handle a missing
            // authToken and deviceToken; only user is non-null.
            return LoginData(
                authToken = null,
                user = user,
                deviceToken = null
            )
        }
    }
}
