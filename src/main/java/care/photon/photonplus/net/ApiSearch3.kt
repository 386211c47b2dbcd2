/*
 * Callback with no arguments that calls onLogout on the Api it holds.
 */
package care.photon.photonplus.net

internal class ApiSearch3(private val receiver: Api): () -> Unit {
    override fun invoke() {
        receiver.onLogout()
    }
}
