/*
 * No-op JsonNode callback; every node it receives, including null, is discarded.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

private object DeleteNotificationScheduleNodeIgnore : ((JsonNode?) -> Unit) {
    override fun invoke(node: JsonNode?) {}
}
