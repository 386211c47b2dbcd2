/*
 * A do-nothing callback that takes LoginData and discards it without reading it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LoginData

internal object LoginDataIgnorer : (LoginData) -> Unit {

    override fun invoke(data: LoginData) {
    }

}
