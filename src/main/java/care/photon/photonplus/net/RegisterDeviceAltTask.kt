/*
 * On invoke, Api.mapper converts response._data to LoginData and hands it to onComplete. If _data
 * is null, a NullPointerException is thrown instead of calling onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LoginData
import care.photon.photonplus.net.api.ApiResponse

class RegisterDeviceAltTask(
        private val onComplete: (LoginData) -> Unit,
        private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = onComplete(Api.mapper.convertValue(response._data!!, RegisterDeviceAltTypeReference()))
}
