/*
 * Wraps onFailure as an ApiResponse handler: invoke gives Api.handle the looper and a block
 * passing the response's _data to onFailure.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class PatientMediaFailureHandler(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(p1: ApiResponse) {
        Api.handle(looper) { onFailure(p1._data) }
    }
}
