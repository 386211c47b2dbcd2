/*
 * Callback that accepts any value and does nothing with it.
 */
package care.photon.photonplus.net

internal object ApiSendChatMessage2: (Any) -> Unit {
    override fun invoke(it: Any) {

    }
    
    
}
