/*
 * Holds a chat team's flags, name, ids and member list as mapped from JSON. The Boolean? flags are
 * null when the field is absent, which is distinct from false.
 */
package care.photon.photonplus.models.chat

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class ChatThreadTeam : Serializable {
    @JsonProperty("doNotDisturb")
    var doNotDisturb: Boolean? = null

    @JsonProperty("isModerated")
    var isModerated: Boolean? = null

    @JsonProperty("isPrivate")
    var isPrivate: Boolean? = null

    @JsonProperty("members")
    var members: List<ChatThreadUser>? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("teamID")
    var teamID: String? = null

    @JsonProperty("userID")
    var userID: String? = null
}
