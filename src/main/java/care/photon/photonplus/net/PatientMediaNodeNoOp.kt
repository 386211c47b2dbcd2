/*
 * Singleton handler for a nullable JsonNode that does nothing with it.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object PatientMediaNodeNoOp : (JsonNode?) -> Unit {
    override fun invoke(p1: JsonNode?) = Unit
}
