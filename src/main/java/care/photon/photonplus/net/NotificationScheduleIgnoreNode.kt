/*
 * A failure callback that accepts any JSON payload, including null, and ignores it.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object NotificationScheduleIgnoreNode : (JsonNode?) -> Unit {

    override fun invoke(node: JsonNode?) {

    }

}
