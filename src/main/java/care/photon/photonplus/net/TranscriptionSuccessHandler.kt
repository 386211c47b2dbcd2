/*
 * For each ApiResponse, wraps the item callback and that response in a TranscriptionSuccessTask
 * and passes the task, with the stored looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

private class TranscriptionSuccessHandler(
    private val looper: Looper,
    private val onComplete: (GenericPatientItemResponse) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) =
        Api.handle(this.looper, TranscriptionSuccessTask(this.onComplete, it))
}
