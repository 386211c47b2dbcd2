/*
 * Adapts an ApiResponse callback: it gives Api.handle the stored looper and a block that passes
 * the response's nullable _data to onFailure.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class GetNotificationScheduleFailure(private val looper: Looper,
                                              private val onFailure: (JsonNode?) -> Unit) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
        Api.handle(looper) { onFailure(response._data) }
    }
}
