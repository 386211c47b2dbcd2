/*
 * Adapts a failure callback: when given an ApiResponse, it passes that response's _data to
 * onFailure through Api.handle with the given looper.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.databind.JsonNode

class  UsersResponseHandler(private val looper: Looper, private val onFailure: (JsonNode?) -> Unit) : (ApiResponse) -> Unit {

    override fun invoke(it: ApiResponse) {
        Api.handle(looper) {
            onFailure(it._data)
        }
    }

}
