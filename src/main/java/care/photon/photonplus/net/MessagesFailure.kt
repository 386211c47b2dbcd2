/*
 * Defers a failure callback; when it runs, the callback receives the response's raw JSON payload,
 * which may be null.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class MessagesFailure(
        private val onFailure: (JsonNode?) -> Unit,
        private val response: ApiResponse
) : () -> Unit {
    override fun invoke() {
        onFailure(response._data)
    }
}
