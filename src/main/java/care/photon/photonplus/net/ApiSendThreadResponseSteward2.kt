package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.ThreadResponse

/**
 * Callback that takes a ThreadResponse and ignores it, doing nothing at all.
 */
private object ApiSendThreadResponseSteward2 : (ThreadResponse) -> Unit {
    override fun invoke(threadResponse: ThreadResponse) {
    }
}
