/*
 * Each invoke hands Api.handle the looper and a RegisterDeviceFailureTask, which later gives
 * onFailure the whole ApiResponse unchanged.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse

class RegisterDeviceFailureHandler(
        private val looper: Looper,
        private val onFailure: (ApiResponse) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper, RegisterDeviceFailureTask(onFailure, response))
    }
}
