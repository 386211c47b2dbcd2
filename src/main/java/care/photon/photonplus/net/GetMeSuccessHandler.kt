/*
 * Wraps each successful API response in a GetMeSuccess task and passes it, with the stored looper,
 * to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.api.ApiResponse

internal class GetMeSuccessHandler(
    private val looper: Looper,
    private val onComplete: (User) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        return Api.handle(looper, GetMeSuccess(onComplete, it))
    }

}
