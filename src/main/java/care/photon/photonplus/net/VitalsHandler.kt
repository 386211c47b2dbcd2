/*
 * Success callback for vitals responses: each ApiResponse becomes a VitalsTask, which Api.handle
 * receives together with the looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.VitalResponse
import care.photon.photonplus.net.api.ApiResponse

internal class VitalsHandler(private val looper: Looper, private val onComplete: (List<VitalResponse>) -> Unit) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper, VitalsTask(onComplete, it))
    }
}
