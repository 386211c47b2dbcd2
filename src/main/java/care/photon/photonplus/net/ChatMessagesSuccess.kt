/*
 * When run, converts the response's JSON payload into a paged ChatMessage result through
 * Api.mapper and hands it to onComplete. A null payload throws instead.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.GenericPagedResponse
import care.photon.photonplus.models.chat.ChatMessage
import care.photon.photonplus.net.api.ApiResponse

internal class ChatMessagesSuccess(
    private val onComplete: (GenericPagedResponse<ChatMessage>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() {
        return onComplete(Api.mapper.convertValue(response._data!!, GetChatMessagesPageType()))
    }
}
