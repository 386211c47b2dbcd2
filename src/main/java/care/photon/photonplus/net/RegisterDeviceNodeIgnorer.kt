/*
 * A no-op JsonNode? callback that ignores the node, null included, and returns Unit.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

object RegisterDeviceNodeIgnorer : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) = Unit
}
