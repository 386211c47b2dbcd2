package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

internal class CardiologyReportSuccessHandler(
    private val looper: Looper,
    private val onComplete: (GenericPatientItemResponse) -> Unit
) : (ApiResponse) -> Unit {

    /**
     * The response goes to Api.handle with the looper, and onComplete is called from
     * ApiGetPatientCardiologyReportSuccessTask.
     */
    override fun invoke(response: ApiResponse) {
        Api.handle(looper, ApiGetPatientCardiologyReportSuccessTask(onComplete, response))
    }
}
