/*
 * Holds one media item from JSON. The raw Type number is turned into a possibly null MediaType
 * once, at construction.
 */
package care.photon.photonplus.models.api.responses

import care.photon.photonplus.models.view.utils.MediaType
import com.fasterxml.jackson.annotation.JsonProperty

class MediaResponse (
    @JsonProperty("Id")
    val id: Int,
    @JsonProperty("Type")
    type: Int,
    @JsonProperty("DateCreated")
    val dateCreated: String,
    @JsonProperty("IsNew")
    val isNew: Boolean) {

    val type: MediaType? = MediaType.from(type)
}
