/*
 * A completion callback that takes a list of message thread responses and discards it unread.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.MessageThreadResponse

internal object MessagesIgnoreList : (List<MessageThreadResponse>) -> Unit {

    override fun invoke(it: List<MessageThreadResponse>) {

    }

}
