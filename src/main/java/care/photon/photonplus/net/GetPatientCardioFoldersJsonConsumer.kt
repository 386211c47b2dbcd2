/*
 * Takes a JSON node, which may be null, and ignores it.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object GetPatientCardioFoldersJsonConsumer : (JsonNode?) -> Unit {

    override fun invoke(response: JsonNode?) {}
}
