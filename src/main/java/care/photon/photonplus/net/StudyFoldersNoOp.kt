/*
 * Ignores any given JsonNode, null included, matching the failure callback type.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object StudyFoldersNoOp: (JsonNode?) -> Unit {

    override fun invoke(node: JsonNode?) {
        // no-op
    }
}
