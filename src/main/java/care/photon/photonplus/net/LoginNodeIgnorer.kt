/*
 * A no-op JsonNode? callback that ignores any node, null included, and returns Unit.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

object LoginNodeIgnorer : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) = Unit
}
