package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

/**
 * Handles an unsuccessful API response for the request to the cardiology folder list endpoint.
 * It delivers the returned object to the [onFailure] handler.
 */
internal class ApiGetPatientCardioFoldersFailure(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {

    /**
     * Same hand-off as the success path, but with the failure task and onFailure.
     */
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, ApiGetPatientCardioFoldersFailureTask(onFailure, response))

}
