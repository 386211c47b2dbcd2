/*
 * Failure callback for a radiology report request: through Api.handle with the stored looper, it
 * forwards the response's raw payload, possibly null, to onFailure.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class PatientRadiologyReportFailureHandler(
    private val looper: Looper,
    private val onFailure: (payload: JsonNode?) -> Unit
) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
        Api.handle(looper) {
            onFailure(response._data)
        }
    }
}
