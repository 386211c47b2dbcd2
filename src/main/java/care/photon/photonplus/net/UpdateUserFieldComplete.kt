/*
 * Success handler: each incoming ApiResponse is handed to Api.handle together with the looper and
 * an UpdateUserFieldCompleteCall that wraps onComplete and that response.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class UpdateUserFieldComplete(
    private val looper: Looper,
    private val onComplete: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(p1: ApiResponse) = Api.handle(looper, UpdateUserFieldCompleteCall(onComplete, p1))
}
