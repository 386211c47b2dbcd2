/*
 * No-op callback for a nullable JsonNode; it discards whatever node it gets, null included.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object PatientNotesNodeCallback : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) = Unit
}
