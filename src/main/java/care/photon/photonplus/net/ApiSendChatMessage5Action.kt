/*
 * Deferred action holding onFailure and a response; each invoke passes the response's _data, which
 * may be null, to onFailure.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class ApiSendChatMessage5Action(private val onFailure: (data: JsonNode?) -> Unit,
                                         private val it: ApiResponse): () -> Unit {
    override fun invoke() { onFailure(it._data) }
}
