/*
 * Receives a failed ApiResponse and wraps it, together with onFailure, in a
 * ThreadsFailureDelivery. That delivery goes to Api.handle along with the stored Looper. This call
 * never runs onFailure itself; onFailure runs only when the delivery is invoked.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class ThreadsFailureHandler(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit,
) : (ApiResponse) -> Unit {

    override fun invoke(it: ApiResponse) {
        Api.handle(
            this.looper,
            ThreadsFailureDelivery(
                onFailure = this.onFailure,
                response = it
            )
        )
    }

}
