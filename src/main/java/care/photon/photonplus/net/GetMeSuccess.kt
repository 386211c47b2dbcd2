/*
 * When run, converts the response's JSON payload into a User through Api.mapper and passes it to
 * onComplete. A null payload throws.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.api.ApiResponse

internal class GetMeSuccess(
    private val onComplete: (User) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() {
        return onComplete(Api.mapper.convertValue(response._data!!, GetMeUserTypeRef()))
    }
}
