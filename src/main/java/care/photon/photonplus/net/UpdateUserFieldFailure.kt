/*
 * Failure handler: each incoming ApiResponse is handed to Api.handle together with the looper and
 * an UpdateUserFieldFailureCall that wraps onFailure and that response.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class UpdateUserFieldFailure(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(p1: ApiResponse) = Api.handle(looper, UpdateUserFieldFailureCall(onFailure, p1))
}
