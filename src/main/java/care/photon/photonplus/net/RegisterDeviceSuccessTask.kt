/*
 * On invoke, Api.mapper converts response._data to LoginData and passes it to onComplete. A null
 * _data throws NullPointerException, so onComplete does not run in that case.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LoginData
import care.photon.photonplus.net.api.ApiResponse

class RegisterDeviceSuccessTask(
        private val onComplete: (LoginData) -> Unit,
        private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = onComplete(Api.mapper.convertValue(response._data!!, RegisterDeviceTypeReference()))
}
