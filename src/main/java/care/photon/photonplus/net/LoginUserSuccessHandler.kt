/*
 * Each invoke hands Api.handle the looper and a LoginUserSuccessTask, which later converts the
 * response data into a User for onComplete.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.api.ApiResponse

class LoginUserSuccessHandler(
        private val looper: Looper,
        private val onComplete: (User) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper, LoginUserSuccessTask(onComplete, response))
    }
}
