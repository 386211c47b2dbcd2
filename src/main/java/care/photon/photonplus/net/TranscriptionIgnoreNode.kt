/*
 * Failure callback that accepts any node, including null, and does nothing with it.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

private object TranscriptionIgnoreNode : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {
    }
}
