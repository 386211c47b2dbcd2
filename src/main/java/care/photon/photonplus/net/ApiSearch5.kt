/*
 * Failure callback that, inside Api.handle, passes the response's _data, which may be null, to
 * onFailure and then logs the message.
 */
package care.photon.photonplus.net

import android.os.Looper
import android.util.Log
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class ApiSearch5(private val looper: Looper, private val onFailure: (data: JsonNode?) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) {
            onFailure(it._data)
            // The log comes after onFailure, so it is skipped if onFailure throws.
            Log.e("INFO", "FAILED SEARCH: ${it.message}")
        }
    }

}
