/*
 * A JsonNode? callback that ignores its argument, null included, and returns Unit.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object UpdateNotificationScheduleIgnoreNode : (JsonNode?) -> Unit {
    override fun invoke(node: JsonNode?) {
    }
}
