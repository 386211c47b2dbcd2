/*
 * Deferred task that gives the response's raw _data node, which may be null, to the failure
 * callback.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class VitalsFailureTask(private val onFailure: (JsonNode?) -> Unit, private val response: ApiResponse) : () -> Unit {
    override fun invoke() = onFailure(response._data)
}
