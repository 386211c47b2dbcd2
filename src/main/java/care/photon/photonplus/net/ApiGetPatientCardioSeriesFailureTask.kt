/*
 * Task queued through Api.handle; when run, it forwards the series response data to onFailure.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class ApiGetPatientCardioSeriesFailureTask(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {
        // Null data reaches onFailure unchanged.
        onFailure(response._data)
    }
}
