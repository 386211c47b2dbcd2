/*
 * Turns an ApiResponse callback into a failure callback that hands only the response's _data node
 * to onFailure, through Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

private class DeleteNotificationScheduleFailure(private val looper: Looper,
                                                private val onFailure: (JsonNode?) -> Unit) : ((ApiResponse) -> Unit) {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) {
            // A response without data reaches onFailure as null, which the JsonNode? parameter
            // accepts.
            onFailure(it._data)
        }
    }
}
