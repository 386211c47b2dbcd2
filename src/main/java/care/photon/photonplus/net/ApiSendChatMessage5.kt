/*
 * Hands each ApiResponse to Api.handle along with the stored looper, and inside that block passes
 * the response's _data to onFailure.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.databind.JsonNode

private class ApiSendChatMessage5(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper) {
            // _data may be null here, and onFailure accepts that.
            onFailure(response._data)
        }
    }
}
