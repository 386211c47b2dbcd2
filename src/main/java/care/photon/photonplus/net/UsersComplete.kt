/*
 * Success handler: each ApiResponse goes to Api.handle with the looper and a UsersCompleteCall,
 * which turns the response's JSON array into SpecialtyListResponse items for onComplete.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.SpecialtyListResponse
import care.photon.photonplus.net.api.ApiResponse

internal class UsersComplete(
    private val looper: Looper,
    private val onComplete: (List<SpecialtyListResponse>) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(p1: ApiResponse) = Api.handle(looper, UsersCompleteCall(onComplete, p1))
}
