/*
 * Vital-history failure callback that ignores its JsonNode, which may be null.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object VitalHistoryIgnoreNode : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {}
}
