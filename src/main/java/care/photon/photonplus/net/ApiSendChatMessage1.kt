/*
 * Callback that accepts a nullable JsonNode and does nothing with it.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object ApiSendChatMessage1: (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {

    }
    
}
