/*
 * Deferred task that, when run, passes the response's raw data to the failure callback unchanged,
 * even when that data is null.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class StudyGroupsFailureTask(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = this.onFailure.invoke(this.response._data)
}
