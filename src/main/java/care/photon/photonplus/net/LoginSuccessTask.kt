/*
 * When invoked, Api.mapper converts response._data to LoginData and passes it to onComplete. If
 * _data is null, a NullPointerException is thrown before onComplete runs.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LoginData
import care.photon.photonplus.net.api.ApiResponse

class LoginSuccessTask(
        private val onComplete: (LoginData) -> Unit,
        private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = onComplete(Api.mapper.convertValue(response._data!!, LoginDataTypeReference()))
}
