/*
 * Casts its receiver to Api and calls onLogout; any other receiver type throws ClassCastException.
 */
package care.photon.photonplus.net

internal class AddPatientLogout(private val receiver: Any) : () -> Unit {
	override fun invoke() {
		(receiver as Api).onLogout()
	}
}
