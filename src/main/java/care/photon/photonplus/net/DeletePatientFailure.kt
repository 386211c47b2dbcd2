/*
 * Turns an ApiResponse callback into a failure callback that passes the response's _data node,
 * possibly null, to onFailure through Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

private class DeletePatientFailure(private val looper: Looper,
                                   private val onFailure: (JsonNode?) -> Unit) : ((ApiResponse) -> Unit) {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) {
            onFailure(it._data)
        }
    }
}
