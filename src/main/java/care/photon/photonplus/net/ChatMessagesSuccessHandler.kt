/*
 * Wraps each successful API response in a ChatMessagesSuccess task and passes it, with the stored
 * looper, to Api.handle. Conversion therefore happens only when that task is invoked.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.GenericPagedResponse
import care.photon.photonplus.models.chat.ChatMessage
import care.photon.photonplus.net.api.ApiResponse

internal class ChatMessagesSuccessHandler(
    private val looper: Looper,
    private val onComplete: (GenericPagedResponse<ChatMessage>) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        return Api.handle(looper, ChatMessagesSuccess(onComplete, it))
    }

}
