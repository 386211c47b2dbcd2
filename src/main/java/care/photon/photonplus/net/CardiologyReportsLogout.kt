/*
 * When invoked, it calls onLogout on the Api it was constructed with.
 */
package care.photon.photonplus.net

internal class CardiologyReportsLogout(private val receiver: Api) : () -> Unit {
    override fun invoke() {
        receiver.onLogout()
    }
}
