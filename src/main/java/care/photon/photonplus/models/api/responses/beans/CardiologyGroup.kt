/*
 * Holds one cardiology group record whose properties map to the capitalised JSON names through
 * getter annotations. The setters are private, so code outside the class can only read the values.
 * The modality is kept as a raw integer and turned into an enum only when asked for.
 */
package care.photon.photonplus.models.api.responses.beans

import care.photon.photonplus.models.api.enums.CardiologyModalityType
import com.fasterxml.jackson.annotation.JsonProperty

class CardiologyGroup {
    @get:JsonProperty("Id")
    var id = 0
        private set

    @get:JsonProperty("Name")
    var name: String? = null
        private set

    @get:JsonProperty("ReportId")
    var reportId = 0
        private set

    @get:JsonProperty("DateCreated")
    var date: String? = null
        private set

    @get:JsonProperty("IsNew")
    var isNew = false
        private set

    @get:JsonProperty("ImageUrl")
    var imageUrl: String? = null
        private set

    @get:JsonProperty("ThumbUrl")
    var thumbUrl: String? = null
        private set

    @get:JsonProperty("ImageCount")
    var imageCount = 0
        private set

    @get:JsonProperty("Modality")
    var modalityTypeInt = 0
        private set

    /**
     * Converts the stored Modality integer through CardiologyModalityType.from on every call, and
     * the nullable result means callers must handle the case where no constant is returned.
     */
    fun getModalityType(): CardiologyModalityType? {
        return CardiologyModalityType.Companion.from(modalityTypeInt)
    }
}
