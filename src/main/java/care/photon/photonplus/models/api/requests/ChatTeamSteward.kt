/*
 * Holds team details carried as JSON, and every property may stay null. Because it is
 * Serializable, ChatRecipientSteward writes it whole into a Parcel.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class ChatTeamSteward : Serializable {
    /**
     * optional
     */
    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("teamID")
    var teamID: String? = null

    @JsonProperty("userID")
    var userID: String? = null

    @JsonProperty("members")
    var members: List<ChatUserSteward>? = null

    @JsonProperty("isPrivate")
    var isPrivate: Boolean? = null

    @JsonProperty("isModerated")
    var isModerated: Boolean? = null

    @JsonProperty("doNotDisturb")
    var doNotDisturb: Boolean? = null

    constructor() {}
    /**
     * Sets only teamID, leaving the name, the members and all the flags null.
     */
    constructor(teamID: String) {
        this.teamID = teamID
    }
}
