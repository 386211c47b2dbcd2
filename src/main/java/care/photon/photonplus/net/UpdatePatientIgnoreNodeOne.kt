/*
 * A no-op JsonNode? callback: any node it receives, null included, is dropped.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object UpdatePatientIgnoreNodeOne : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {
    }
}
