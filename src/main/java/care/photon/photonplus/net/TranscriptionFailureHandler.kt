/*
 * For each ApiResponse, wraps the failure callback and that response in a TranscriptionFailureTask
 * and passes the task, with the stored looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

private class TranscriptionFailureHandler(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) =
        Api.handle(this.looper, TranscriptionFailureTask(this.onFailure, it))
}
