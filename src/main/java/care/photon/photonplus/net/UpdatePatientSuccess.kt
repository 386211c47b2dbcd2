/*
 * Success callback that wraps each ApiResponse with onComplete in an UpdatePatientCompleteTask,
 * which later extracts _data. It passes that task, with the looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class UpdatePatientSuccess(
    private val looper: Looper,
    private val onComplete: (JsonNode?) -> Unit) : (ApiResponse) -> Unit
{
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, UpdatePatientCompleteTask(
            onComplete,
            response))
}
