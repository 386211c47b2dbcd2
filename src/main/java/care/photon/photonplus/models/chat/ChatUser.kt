/*
 * Holds a chat user's id, first, last and full names and group name, each read from the JSON key
 * in its @JsonProperty; missing keys stay null.
 */
package care.photon.photonplus.models.chat

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class ChatUser : Serializable {
    @JsonProperty("userID")
    var userID: String? = null

    @JsonProperty("firstName")
    var firstName: String? = null

    @JsonProperty("lastName")
    var lastName: String? = null

    @JsonProperty("fullName")
    var fullName: String? = null

    @JsonProperty("groupName")
    var groupName: String? = null
}
