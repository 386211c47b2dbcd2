/*
 * Passes the whole ApiResponse, typed as Any, directly to onComplete on the calling thread.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal class ApiSendChatMessage4(private val onComplete: (message: Any) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) = onComplete(it)
}
