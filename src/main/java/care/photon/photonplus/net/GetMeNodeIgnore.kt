/*
 * A failure callback that accepts any JSON payload, including null, and discards it.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object GetMeNodeIgnore : (JsonNode?) -> Unit {

    override fun invoke(node: JsonNode?) {

    }

}
