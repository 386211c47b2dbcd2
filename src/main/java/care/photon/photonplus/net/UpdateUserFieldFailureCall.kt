/*
 * Deferred callback whose invoke passes the response's _data, which may be null, straight to
 * onFailure.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class UpdateUserFieldFailureCall(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : Function0<Unit> {
    override fun invoke() = onFailure(response._data)
}
