package care.photon.photonplus.net

import care.photon.photonplus.models.GenericPagedResponse
import care.photon.photonplus.models.chat.ChatMessage
import com.fasterxml.jackson.core.type.TypeReference

// Type token used to deserialize a page of chat messages.
class GetChatMessagesPageType : TypeReference<GenericPagedResponse<ChatMessage>>()
