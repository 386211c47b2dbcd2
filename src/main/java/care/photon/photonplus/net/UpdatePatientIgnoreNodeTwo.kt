/*
 * Empty JsonNode? callback, a separate object from UpdatePatientIgnoreNodeOne with the same no-op
 * body.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object UpdatePatientIgnoreNodeTwo : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {
    }
}
