/*
 * Each invoke hands Api.handle the looper and a LoginNodeFailureTask, which later gives onFailure
 * only the response's nullable _data node.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

class LoginNodeFailureHandler(
        private val looper: Looper,
        private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper, LoginNodeFailureTask(onFailure, response))
    }
}
