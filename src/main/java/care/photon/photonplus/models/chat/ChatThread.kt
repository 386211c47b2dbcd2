/*
 * Holds a chat thread with its members, latest message and unread badge count. It derives a
 * display title from members when the thread has no title, and builds a delimited id-and-name
 * string for the current user and each member.
 */
package care.photon.photonplus.models.chat

import care.photon.photonplus.util.capitalizeEachWord
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

class ChatThread : Serializable {
    @JsonProperty("badgeNumber")
    var badgeNumber: Int = 0

    @JsonProperty("dateCreated")
    var dateCreated: Date? = null

    @JsonProperty("latestMessage")
    var latestMessage: ChatMessage? = null

    @JsonProperty("users")
    var members: List<ChatThreadUser>? = null

    @JsonProperty("threadID")
    var threadID: String? = null

    @JsonProperty("title")
    var title: String? = null

    /**
     * A thread counts as unread whenever its badge count is above zero.
     */
    val unread: Boolean
        get() = badgeNumber > 0

    /**
     * Builds a name list only when title is null or empty; otherwise returns the title. With no
     * title and no members it returns "".
     */
    fun generateTitle() : String {
        var groupTitle: String? = null

        if (title.isNullOrEmpty()) {
            (members ?: emptyList()).forEach { user ->
                if (groupTitle == null) {
                    // Only the first member's names are capitalized, and a null name shows as
                    // "null". For members Ann Lee and Bob Ray the result is "Ann Lee , Bob Ray ",
                    // with the trailing spaces kept.
                    groupTitle = String.format("%s %s ", user.firstName?.capitalizeEachWord(), user.lastName?.capitalizeEachWord())
                } else {
                    groupTitle = String.format("%s, %s %s ", groupTitle, user.firstName, user.lastName)
                }
            }
        }

        return groupTitle ?: title.orEmpty()
    }

    fun generateUserIDsString(myUserID: String) : String {
        // The caller's own entry has no name after its "^". For myUserID "7" and one member 3 Ann
        // Lee the result is "7^|3^Ann Lee".
        var userIDsString = "$myUserID^"

        (members ?: emptyList()).forEach { user ->
            userIDsString = String.format("%s|%s^%s %s", userIDsString, user.userID, user.firstName, user.lastName)
        }

        return userIDsString
    }
}
