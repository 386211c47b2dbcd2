/*
 * Failure callback for ApiResponse values. Each call builds a SpecialtyFetchFailureTask from
 * onFailure and the response and passes it, with the looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class SpecialtyFetchFailure(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit) : (ApiResponse) -> Unit
{
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, SpecialtyFetchFailureTask(
            onFailure,
            response))
}
