/*
 * Task queued through Api.handle; when run, it passes the folders response data to onFailure.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class ApiGetPatientCardioFoldersFailureTask(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {
        // Null data is passed on unchanged.
        onFailure(response._data)
    }
}
