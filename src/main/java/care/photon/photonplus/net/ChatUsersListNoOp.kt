/*
 * Callback on a list of ChatUser that ignores the list and does nothing.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.chat.ChatUser

internal object ChatUsersListNoOp: (List<ChatUser>) -> Unit {
	override fun invoke(users: List<ChatUser>) {
	}
}
