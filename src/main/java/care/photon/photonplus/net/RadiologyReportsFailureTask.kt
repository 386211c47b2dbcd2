package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

/**
 * Create a task to pass the data of a failed response back to the registered callback.
 *
 * @property onFailure The callback to invoke with the response data.
 * @property response The [ApiResponse] received from the server.
 */
internal class RadiologyReportsFailureTask(private val onFailure: (JsonNode?) -> Unit,
                                          private val response: ApiResponse): Function0<Unit> {

    override fun invoke() {
        // The body is passed as-is and may be null, so the callback must accept a missing body.
        onFailure(response._data)
    }
}
