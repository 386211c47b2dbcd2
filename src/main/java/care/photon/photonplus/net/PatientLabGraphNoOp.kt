/*
 * A singleton (JsonNode?) callback that ignores its argument, including null.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object PatientLabGraphNoOp : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) = Unit
}
