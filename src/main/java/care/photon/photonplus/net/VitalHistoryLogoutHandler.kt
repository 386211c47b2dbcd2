/*
 * Zero-argument callback that calls onLogout on the Api it holds.
 */
package care.photon.photonplus.net

internal class VitalHistoryLogoutHandler(private val api: Api) : () -> Unit {
    override fun invoke() = api.onLogout()
}
