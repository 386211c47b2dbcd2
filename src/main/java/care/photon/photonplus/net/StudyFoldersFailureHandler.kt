package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

/**
 * Passes a failed study folders response to [Api.handle] together with the [Looper]
 * for the failure callback.
 *
 * @property onFailure The callback to invoke with the response data.
 * @property looper The [Looper] to execute the callback.
 */
internal class StudyFoldersFailureHandler (
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit): (ApiResponse) -> Unit
{
    override fun invoke(response: ApiResponse) {
        // Each response gets its own task, so concurrent failures never share a body.
        Api.handle(looper, StudyFoldersFailureTask(onFailure, response))
    }
}
