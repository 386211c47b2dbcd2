/*
 * No-op failure callback that ignores whatever JSON payload it receives.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object UpdateStatusDefaultFailure : (JsonNode?) -> Unit {
    override fun invoke(p1: JsonNode?) = Unit
}
