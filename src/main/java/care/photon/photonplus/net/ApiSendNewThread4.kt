package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.net.api.ApiResponse

/**
 * Each ApiResponse is forwarded whole and unconverted to onComplete, from inside the block handed
 * to Api.handle with the stored looper.
 */
private class ApiSendNewThread4(
    private val looper: Looper,
    private val onComplete: (ApiResponse) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Api.handle(looper) {
            onComplete(response)
        }
    }
}
