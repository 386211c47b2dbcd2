/*
 * When invoked, calls onFailure with the response's _data node. The rest of the ApiResponse is not
 * passed on.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class SendThreadResponseStewardFailureTask(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse) : () -> Unit
{
    override fun invoke() =
        onFailure(response._data)
}
