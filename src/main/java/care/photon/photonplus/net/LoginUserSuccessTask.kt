/*
 * On invoke, Api.mapper converts response._data to a User through LoginUserTypeReference. A null
 * _data throws NullPointerException, and onComplete is then skipped.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.api.ApiResponse

class LoginUserSuccessTask(
private val onComplete: (User) -> Unit,
private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = onComplete(Api.mapper.convertValue(response._data!!, LoginUserTypeReference()))
}
