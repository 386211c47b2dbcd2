/*
 * Turns an ApiResponse callback into a failure callback: the response's nullable _data node is
 * handed to onFailure from inside a block passed to Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

private class ChatUsersResponseHandler(private val looper: Looper,
                                       private val onFailure: (JsonNode?) -> Unit) : ((ApiResponse) -> Unit) {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) {
            onFailure(it._data)
        }
    }
}
