package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

/**
 * Callback that takes a nullable JsonNode and does nothing with it.
 */
private object ApiSendChatMessageSteward1 : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {
    }
}
