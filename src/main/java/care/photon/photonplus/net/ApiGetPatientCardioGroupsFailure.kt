package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

/**
 * Handles an unsuccessful API response for the request to the cardiology groups list endpoint.
 * It delivers the returned object to the [onFailure] handler.
 */
internal class ApiGetPatientCardioGroupsFailure(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {

    /**
     * Mirrors the success path: the task stores the response and reads its data only when invoked.
     */
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, ApiGetPatientCardioGroupsFailureTask(onFailure, response))

}
