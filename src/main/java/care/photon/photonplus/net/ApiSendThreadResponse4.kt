package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.models.api.responses.ThreadResponse
import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Converts the response's _data into a ThreadResponse with Api.mapper and passes it to onComplete,
 * all inside the block given to Api.handle with the stored looper.
 */
private class ApiSendThreadResponse4(
    private val looper: Looper,
    private val onComplete: (ThreadResponse) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper) {
            // A null _data throws NullPointerException before conversion starts.
            onComplete(Api.mapper.convertValue(response._data!!, object : TypeReference<ThreadResponse>() {}))
        }
    }
}
