/*
 * Holds one chat message as mapped from JSON, including its attachment details, creation and
 * receipt dates, and thread and sender ids.
 */
package care.photon.photonplus.models.chat

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

class ChatMessage : Serializable {
    @JsonProperty("attachment")
    var attachment: String? = null

    @JsonProperty("attachmentFilePath")
    var attachmentFilePath: String? = null

    @JsonProperty("attachmentTypeID")
    var attachmentTypeID: Int? = null

    @JsonProperty("dateCreated")
    var dateCreated: Date? = null

    @JsonProperty("dateReceived")
    var dateReceived: Date? = null

    @JsonProperty("externalHash")
    var externalHash: String? = null

    @JsonProperty("message")
    var message: String? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("threadID")
    var threadID: Int? = null

    @JsonProperty("userID")
    var userID: Int? = null

    /**
     * Unlike the other numeric fields, this one defaults to 0 rather than null, so a message with
     * no "messageID" in the JSON reads as 0.
     */
    @JsonProperty("messageID")
    var messageID: Int? = 0
}
