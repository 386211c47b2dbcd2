/*
 * Zero-argument callback that forwards each call to the held Api's onLogout.
 */
package care.photon.photonplus.net

internal class PatientsLogoutHandler(private val api: Api) : () -> Unit {
    override fun invoke() = api.onLogout()
}
