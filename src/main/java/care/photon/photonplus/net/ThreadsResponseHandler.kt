/*
 * Receives an ApiResponse and wraps it, together with onComplete, in a ThreadsDelivery. That
 * delivery goes to Api.handle along with the stored Looper. The per-thread conversion and
 * onComplete happen only when the delivery is invoked, not during this call.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.chat.ChatThread
import care.photon.photonplus.net.api.ApiResponse

internal class ThreadsResponseHandler(
    private val looper: Looper,
    private val onComplete: (List<ChatThread>) -> Unit,
) : (ApiResponse) -> Unit {

    override fun invoke(it: ApiResponse) {
        Api.handle(
            this.looper,
            ThreadsDelivery(
                onComplete = this.onComplete,
                response = it
            )
        )
    }

}
