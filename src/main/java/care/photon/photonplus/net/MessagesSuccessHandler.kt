/*
 * Wraps each successful API response in a MessagesSuccess task and hands it, with the stored
 * looper, to Api.handle. The list is built only when that task runs.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.MessageThreadResponse
import care.photon.photonplus.net.api.ApiResponse

internal class MessagesSuccessHandler(
        private val looper: Looper,
        private val onComplete: (List<MessageThreadResponse>) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        return Api.handle(looper, MessagesSuccess(onComplete, it))
    }

}
