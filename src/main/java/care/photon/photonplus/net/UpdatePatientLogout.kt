/*
 * Treats the receiver as an Api and calls its onLogout. A receiver of any other type makes the
 * cast throw ClassCastException.
 */
package care.photon.photonplus.net

internal class UpdatePatientLogout(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as Api).onLogout()
    }
}
