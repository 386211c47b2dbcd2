/*
 * Zero-argument callback whose each call runs onLogout on the stored Api.
 */
package care.photon.photonplus.net

internal class PatientMediaLogoutRef(private val receiver: Api) : () -> Unit {
    override fun invoke() {
        receiver.onLogout()
    }
}
