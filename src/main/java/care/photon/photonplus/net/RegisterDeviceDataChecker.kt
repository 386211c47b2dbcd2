/*
 * A no-op LoginData callback that accepts the data and returns Unit.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LoginData

object RegisterDeviceDataChecker : (LoginData) -> Unit {
    override fun invoke(data: LoginData) = Unit
}
