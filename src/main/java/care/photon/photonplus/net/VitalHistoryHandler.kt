/*
 * Success callback for vital-history responses: it wraps each ApiResponse in a VitalHistoryTask
 * and gives that task, with the looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.VitalResponse
import care.photon.photonplus.net.api.ApiResponse

internal class VitalHistoryHandler(private val looper: Looper, private val onComplete: (List<VitalResponse>) -> Unit) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper, VitalHistoryTask(onComplete, it))
    }
}
