/*
 * Success callback for transcription responses: it does no parsing itself, but wraps the
 * ApiResponse in a TranscriptionsTask that Api.handle receives with the looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

internal class TranscriptionsHandler(private val looper: Looper, private val onComplete: (List<GenericPatientItemResponse>) -> Unit) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper, TranscriptionsTask(onComplete, it))
    }
}
