/*
 * Failure callback that forwards the received ApiResponse, unchanged, to onFailure by passing a
 * lambda to Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse

internal class ApiRegisterNotificationsToken4(private val looper: Looper, private val onFailure: (response: ApiResponse) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) { onFailure(it) }
    }
}
