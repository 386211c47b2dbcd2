package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

/**
 * Create a task to pass the data of a failed response back to the registered callback.
 *
 * @property onFailure The callback to invoke with the response data.
 * @property response The [ApiResponse] received from the server.
 */
internal class StudyFoldersFailureTask(private val onFailure: (JsonNode?) -> Unit,
                          private val response: ApiResponse): Function0<Unit> {

    override fun invoke() {
        // Forwards the body unchanged, possibly null; failures get no conversion attempt.
        onFailure(response._data)
    }
}
