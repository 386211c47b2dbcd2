/*
 * Wraps onComplete as an ApiResponse callback, passing the whole response to it from inside a
 * block given to Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse

private class DeletePatientComplete(private val looper: Looper, private val onComplete: (ApiResponse) -> Unit) : ((ApiResponse) -> Unit) {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) { onComplete(it) }
    }
}
