/*
 * Each invoke hands Api.handle the looper and a LoginSuccessTask, which later converts the
 * response data to LoginData for onComplete.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.beans.LoginData
import care.photon.photonplus.net.api.ApiResponse

class LoginSuccessHandler(
        private val looper: Looper,
        private val onComplete: (LoginData) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper, LoginSuccessTask(onComplete, response))
    }
}
