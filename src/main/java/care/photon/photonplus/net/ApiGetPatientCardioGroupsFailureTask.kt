/*
 * Task built by ApiGetPatientCardioGroupsFailure; when run, it hands the groups response data to
 * onFailure.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class ApiGetPatientCardioGroupsFailureTask(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {
        // The callback receives null when there is no data.
        onFailure(response._data)
    }
}
