/*
 * Calls onFailure with the response's _data node whenever this task itself is invoked.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class SpecialtyFetchFailureTask(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse) : () -> Unit
{
    override fun invoke() =
        onFailure(response._data)
}
