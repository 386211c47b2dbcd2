/*
 * Wraps either a message or a bare date as a single entry. The constructor used sets the type: the
 * Date form gives DATE with no message, and the Message form gives MESSAGE plus that message's
 * parsed sent date.
 */
package care.photon.photonplus.models.api.responses.beans

import care.photon.photonplus.models.api.MessagingModels
import java.util.Date

class MessageHolder {
    var message: Message? = null

    //Type (message or just a date)
    var type: MessagingModels.HolderType

    var date: Date? = null

    constructor(date: Date, holderType: MessagingModels.HolderType) {
        this.message = null
        this.type = MessagingModels.HolderType.DATE
        this.date = date
    }

    constructor(msg: Message, holderType: MessagingModels.HolderType) {
        this.message = msg
        this.type = MessagingModels.HolderType.MESSAGE
        // This is null when the message's dateSent does not parse.
        this.date = this.message!!.date
    }
}
