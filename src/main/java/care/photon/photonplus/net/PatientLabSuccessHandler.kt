/*
 * Success handler for patient lab requests: it passes the looper and a PatientLabParseTask to
 * Api.handle, so conversion and the onComplete call both happen inside that task.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.models.api.responses.LabDetailResponse
import care.photon.photonplus.net.api.ApiResponse

internal class PatientLabSuccessHandler(
    private val looper: Looper,
    private val onComplete: (LabDetailResponse) -> Unit
) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
        Api.handle(looper, PatientLabParseTask(onComplete, response))
    }
}
