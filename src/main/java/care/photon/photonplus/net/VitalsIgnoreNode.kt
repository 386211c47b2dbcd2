/*
 * Vitals failure callback that does nothing with its JsonNode, which may be null.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object VitalsIgnoreNode : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {}
}
