/*
 * Completion callback that hands the received ApiResponse, unchanged, to onComplete through
 * Api.handle with the looper given at construction.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse

internal class ApiRegisterNotificationsToken3(private val looper: Looper, private val onComplete: (response: ApiResponse) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        // The lambda captures this response, so onComplete gets the same object that invoke
        // received.
        Api.handle(looper) { onComplete(it) }
    }
}
