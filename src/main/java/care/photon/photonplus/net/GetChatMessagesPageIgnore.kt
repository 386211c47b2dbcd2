/*
 * No-op callback for a GenericPagedResponse of ChatMessage; each page it receives is discarded
 * without being read.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.GenericPagedResponse
import care.photon.photonplus.models.chat.ChatMessage

private object GetChatMessagesPageIgnore : ((GenericPagedResponse<ChatMessage>) -> Unit) {
    override fun invoke(it: GenericPagedResponse<ChatMessage>) {}
}
