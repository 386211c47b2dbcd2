/*
 * Failure callback for vital-history responses: it wraps each ApiResponse in a
 * VitalHistoryFailureTask and passes that task, with the looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class VitalHistoryFailureHandler(private val looper: Looper, private val onFailure: (JsonNode?) -> Unit) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper, VitalHistoryFailureTask(onFailure, it))
    }
}
