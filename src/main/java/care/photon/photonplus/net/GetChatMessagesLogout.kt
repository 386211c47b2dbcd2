/*
 * No-argument callback that forwards each call to onLogout on the given Api.
 */
package care.photon.photonplus.net

private class GetChatMessagesLogout(private val receiver: Api) : (() -> Unit) {
    override fun invoke() = receiver.onLogout()
}
