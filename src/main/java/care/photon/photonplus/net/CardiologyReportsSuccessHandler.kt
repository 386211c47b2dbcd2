/*
 * Sends a successful cardiology reports response through Api.handle with the looper; the
 * CardiologyReportsParseTask it creates converts each _data element and passes the resulting list
 * to onComplete.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

internal class CardiologyReportsSuccessHandler(
    private val looper: Looper,
    private val onComplete: (List<GenericPatientItemResponse>) -> Unit
) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
        Api.handle(looper, CardiologyReportsParseTask(onComplete, response))
    }
}
