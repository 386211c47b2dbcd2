/*
 * Accepts a LoginData value and discards it, doing nothing else.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LoginData

object RegisterDeviceDataIgnorer : (LoginData) -> Unit {
    override fun invoke(data: LoginData) = Unit
}
