/*
 * A callback for a list of ChatThread objects with an empty body, so each call has no effect.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.chat.ChatThread

internal object ThreadsChecker : (List<ChatThread>) -> Unit {

    override fun invoke(it: List<ChatThread>) {

    }

}
