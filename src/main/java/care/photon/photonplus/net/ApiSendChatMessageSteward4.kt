package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

/**
 * Passes each ApiResponse straight to onComplete, typed as Any, without Api.handle or a looper.
 */
private class ApiSendChatMessageSteward4(
    private val onComplete: (Any) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        onComplete(response)
    }
}
