/*
 * Accepts any nullable JsonNode and does nothing with it, returning Unit.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object StudyGroupsNoOp: (JsonNode?) -> Unit {

    override fun invoke(node: JsonNode?) {
        // no-op
    }
}
