/*
 * JsonNode callback that ignores its argument, which may be null.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object PatientsIgnoreNode : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {}
}
