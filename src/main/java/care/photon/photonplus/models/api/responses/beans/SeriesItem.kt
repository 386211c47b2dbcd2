/*
 * Jackson fills the folder name and image list from FolderName and Images; their private setters
 * block changes from other code.
 */
package care.photon.photonplus.models.api.responses.beans

import com.fasterxml.jackson.annotation.JsonProperty

class SeriesItem {
    @JsonProperty("FolderName")
    var folder: String? = null
        private set

    @JsonProperty("Images")
    var images: List<String>? = null
        private set
}
