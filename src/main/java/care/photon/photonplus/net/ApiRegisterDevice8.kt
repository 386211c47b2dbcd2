package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

/**
 * Hands the response and onFailure to Api.handle on the given looper as a single
 * RegisterDeviceFailureNodeTask.
 */
internal class ApiRegisterDevice8(private val looper: Looper, private val onFailure: (data: JsonNode?) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper, RegisterDeviceFailureNodeTask(onFailure, it))
    }
}
