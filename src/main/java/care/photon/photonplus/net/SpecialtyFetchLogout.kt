/*
 * Casts the receiver to Api and calls onLogout. A receiver that is not an Api makes the cast throw
 * ClassCastException.
 */
package care.photon.photonplus.net

internal class SpecialtyFetchLogout(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as Api).onLogout()
    }
}
