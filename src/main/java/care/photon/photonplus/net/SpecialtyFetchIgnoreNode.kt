/*
 * A no-op JsonNode? callback: it discards the node, null or not.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object SpecialtyFetchIgnoreNode : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {
    }
}
