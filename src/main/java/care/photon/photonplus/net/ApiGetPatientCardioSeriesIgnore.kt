package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

/**
 * Ignores the error data returned by the cardiology series endpoint.
 */
internal object ApiGetPatientCardioSeriesIgnore : (JsonNode?) -> Unit {
    /**
     * Accepts null or any node and does nothing with it.
     */
    override fun invoke(data: JsonNode?) = Unit
}
