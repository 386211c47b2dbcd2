/*
 * Wraps onComplete as an ApiResponse callback, handing the whole response to it from inside a
 * block passed to Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse

private class DeleteNotificationScheduleComplete(private val looper: Looper, private val onComplete: (ApiResponse) -> Unit) : ((ApiResponse) -> Unit) {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) { onComplete(it) }
    }
}
