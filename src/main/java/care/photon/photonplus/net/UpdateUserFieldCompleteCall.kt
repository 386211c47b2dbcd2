/*
 * Deferred callback whose invoke passes the response's _data, which may be null, unchanged to
 * onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class UpdateUserFieldCompleteCall(
    private val onComplete: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : Function0<Unit> {
    override fun invoke() = onComplete(response._data)
}
