/*
 * Gives Api.handle the stored looper and a block that passes the response's _data, null included,
 * to onFailure without converting it.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class GetPatientFailure(private val looper: Looper,
                                 private val onFailure: (JsonNode?) -> Unit) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
        Api.handle(looper) { onFailure(response._data) }
    }
}
