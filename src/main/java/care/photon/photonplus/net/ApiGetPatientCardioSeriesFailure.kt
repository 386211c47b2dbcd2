package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

/**
 * Handles an unsuccessful API response for the request to the cardiology series endpoint.
 * It delivers the returned object to the [onFailure] handler.
 */
internal class ApiGetPatientCardioSeriesFailure(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {

    /**
     * The failure task reads the data node, possibly null, only when invoked.
     */
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, ApiGetPatientCardioSeriesFailureTask(onFailure, response))

}
