/*
 * Holds one specialty's name and its users. The private setters let code outside this class only
 * read them.
 */
package care.photon.photonplus.models.api.responses

import care.photon.photonplus.models.api.responses.beans.SpecialtyUser

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

class SpecialtyListResponse {
    @JsonProperty("Name")
    var name: String? = null
        private set

    @JsonProperty("Users")
    var users: ArrayList<SpecialtyUser>? = null
        private set
}
