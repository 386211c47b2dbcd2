package care.photon.photonplus.net

/**
 * Callback that takes any non-null result and ignores it completely.
 */
private object ApiSendChatMessageSteward2 : (Any) -> Unit {
    override fun invoke(result: Any) {
    }
}
