/*
 * Failure callback that passes the received ApiResponse, unchanged, to onFailure inside Api.handle
 * with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse

internal class ApiResetPassword4(private val looper: Looper, private val onFailure: (response: ApiResponse) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) { onFailure(it) }
    }

}
