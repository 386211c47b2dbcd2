package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.StudyResponse
import care.photon.photonplus.net.api.ApiResponse

/**
 * Passes a successful study group response to [Api.handle] together with the [Looper]
 * for the completion callback.
 *
 * @property onComplete The callback to invoke with the decoded study group.
 * @property looper The [Looper] to execute the callback.
 */
internal class StudyGroupCompleteHandler (
    private val looper: Looper,
    private val onComplete: (StudyResponse) -> Unit): (ApiResponse) -> Unit
{

    override fun invoke(response: ApiResponse) {
        // The response is wrapped unread; decoding waits until the task is invoked, not done here.
        Api.handle(looper, StudyGroupCompleteTask(onComplete, response))
    }
}
