/*
 * Adapts an ApiResponse callback: each invoke hands Api.handle the looper and a LoginFailureTask
 * wrapping onFailure with that response.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse

class LoginFailureHandler(
        private val looper: Looper,
        private val onFailure: (ApiResponse) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper, LoginFailureTask(onFailure, response))
    }
}
