package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.net.api.ApiResponse

/**
 * Each ApiResponse is forwarded whole to onFailure, not just its _data, from inside the block
 * handed to Api.handle with the looper.
 */
private class ApiSendNewThread5(
    private val looper: Looper,
    private val onFailure: (ApiResponse) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper) {
            onFailure(response)
        }
    }
}
