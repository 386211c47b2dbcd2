package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class ChatUserSteward : Serializable {
    @JsonProperty("userID")
    var userID: String? = null
}
