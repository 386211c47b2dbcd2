/*
 * Zero-argument callback that delegates each call to onLogout on the held Api.
 */
package care.photon.photonplus.net

internal class VitalsLogoutHandler(private val api: Api) : () -> Unit {
    override fun invoke() = api.onLogout()
}
