package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

/**
 * ApiResponse callback with an empty body, so every response is dropped.
 */
private object ApiSendNewThread1 : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
    }
}
