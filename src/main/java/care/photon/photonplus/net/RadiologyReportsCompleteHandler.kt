package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

/**
 * Passes a successful radiology reports response to [Api.handle] together with the [Looper]
 * for the completion callback.
 *
 * @property onComplete The callback to invoke with the decoded reports.
 * @property looper The [Looper] to execute the callback.
 */
internal class RadiologyReportsCompleteHandler (
    private val looper: Looper,
    private val onComplete: (List<GenericPatientItemResponse>) -> Unit): (ApiResponse) -> Unit
{

    override fun invoke(response: ApiResponse) {
        // The response is wrapped unread; conversion happens only when the task itself is invoked,
        // not in this handler.
        Api.handle(looper, RadiologyReportsCompleteTask(onComplete, response))
    }
}
