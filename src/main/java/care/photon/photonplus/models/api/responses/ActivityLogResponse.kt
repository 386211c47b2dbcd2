/*
 * Holds one activity log entry filled from JSON by Jackson, with setters hidden from callers, and
 * renders it as a display string of message, user name and parsed date.
 */
package care.photon.photonplus.models.api.responses

import com.fasterxml.jackson.annotation.JsonProperty
import java.text.SimpleDateFormat

class ActivityLogResponse {
    @field:JsonProperty("DateCreated")
    var dateCreated: String? = null
        private set
    @field:JsonProperty("Text")
    var message: String? = null
        private set
    @field:JsonProperty("UserDisplayName")
    var userName: String? = null
        private set

    override fun toString(): String {
        var formattedDate = ""
        val dateParser: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            // The date is parsed in the default time zone, and Date.toString prints it in its own
            // format rather than the input pattern.
            formattedDate = dateParser.parse(dateCreated!!).toString()
        } catch (e: Exception) {
            // A missing or unparseable date leaves the date empty
        }
        // The \r separates the message from the user and date.
        return java.lang.String.format("%s \r %s on %s", message, userName, formattedDate)
    }
}
