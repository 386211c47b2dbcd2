/*
 * Holds one user search hit. The values sit in private fields exposed only through getters, and
 * the getters' annotations give the JSON names Id, Name, Specialties and AvatarUrl.
 */
package care.photon.photonplus.models.api.responses

import com.fasterxml.jackson.annotation.JsonProperty

class UserSearchResponse {
    private var userId: Int = 0
    private  var userName: String?=null
    private var  specialties: String?=null
    private var avatarUrl: String?=null

    @JsonProperty("Id")
    fun getUserId(): Int {
        return this.userId
    }

    @JsonProperty("Name")
    fun getUserName(): String? {
        return this.userName
    }

    @JsonProperty("Specialties")
    fun getSpecialties(): String? {
        return this.specialties
    }

    @JsonProperty("AvatarUrl")
    fun getAvatarUrl(): String? {
        return this.avatarUrl
    }
}
