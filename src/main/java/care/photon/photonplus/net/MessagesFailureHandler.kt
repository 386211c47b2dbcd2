/*
 * Turns each failed API response into a MessagesFailure task and passes that task, with the stored
 * looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class MessagesFailureHandler(
        private val looper: Looper,
        private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        return Api.handle(looper, MessagesFailure(onFailure, it))
    }

}
