/*
 * Holds a message's priority, ids, sender, media links, date strings and text as read-only
 * properties with fixed defaults; the class has only a no-argument constructor.
 */
package care.photon.photonplus.models.view

import com.fasterxml.jackson.annotation.JsonProperty

class Message {
    val priority: Int = 0

    @get:JsonProperty("")
    val messageId: Int = 0

    val userId: Int = 0

    val isRequiresConfirmation: Boolean = false

    val userAvatarUrl: String? = null

    val mediaThumbUrl: String? = null

    val mediaUrl: String? = null

    val dateReceived: String? = null

    val dateSent: String? = null

    val messageText: String? = null

    val userName: String? = null

    val dateConfirmed: String? = null

    val mediaId: Int = 0

    val mediaTypeInt: Int = 0
}
