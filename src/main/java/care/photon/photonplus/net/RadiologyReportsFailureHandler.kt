package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

/**
 * Passes a failed radiology reports response to [Api.handle] together with the [Looper]
 * for the failure callback.
 *
 * @property onFailure The callback to invoke with the response data.
 * @property looper The [Looper] to execute the callback.
 */
internal class RadiologyReportsFailureHandler (
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit): (ApiResponse) -> Unit
{
    override fun invoke(response: ApiResponse) {
        // A fresh task per response binds that response to the callback; the looper goes to
        // Api.handle unchanged.
        Api.handle(looper, RadiologyReportsFailureTask(onFailure, response))
    }
}
