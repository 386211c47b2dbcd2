/*
 * Acts as the success callback for an ApiResponse: it pairs the response with onComplete in a
 * ThreadResponseDelivery and gives that task and the looper to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.ThreadResponse
import care.photon.photonplus.net.api.ApiResponse

internal class SendThreadResponseStewardSuccess(
    private val looper: Looper,
    private val onComplete: (ThreadResponse) -> Unit) : (ApiResponse) -> Unit
{
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, ThreadResponseDelivery(
            onComplete,
            response))
}
