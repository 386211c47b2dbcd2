/*
 * Each invoke hands Api.handle the looper and a RegisterDeviceAltTask, which later converts the
 * response data to LoginData through RegisterDeviceAltTypeReference.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.beans.LoginData
import care.photon.photonplus.net.api.ApiResponse

class RegisterDeviceAltHandler(
        private val looper: Looper,
        private val onComplete: (LoginData) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper, RegisterDeviceAltTask(onComplete, response))
    }
}
