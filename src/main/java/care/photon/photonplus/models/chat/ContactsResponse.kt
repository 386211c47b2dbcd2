/*
 * Holds a chat contact's team, user and numeric type, mapped from JSON with Jackson names.
 */
package care.photon.photonplus.models.chat

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.Gson
import java.io.Serializable

class ContactsResponse : Serializable {

    @JsonProperty("team")
    var team: ChatThreadTeam? = null

    @JsonProperty("type")
    var type: Int? = null

    @JsonProperty("user")
    var user: ChatThreadUser? = null


    // Helper Methods

    fun jsonBody(): String {
        // Gson ignores the Jackson annotations and names keys after the Kotlin fields, which here
        // match the JSON names.
        return Gson().toJson(this)
    }



}
