/*
 * Callback on a nullable JsonNode that ignores its argument and does nothing.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object AddPatientOnFailureNoOp: (JsonNode?) -> Unit {
	override fun invoke(node: JsonNode?) {
	}
}
