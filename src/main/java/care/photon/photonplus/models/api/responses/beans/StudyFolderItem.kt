/*
 * Holds one study folder as read from JSON, with its order date, images, series and ids. Its
 * setters are private, so other code can only read these values.
 */
package care.photon.photonplus.models.api.responses.beans

import care.photon.photonplus.models.api.responses.StudyFolderSeriesItem
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

class StudyFolderItem {
    @JsonProperty("DateOrdered")
    var dateOrdered: Date? = null
        private set

    @JsonProperty("Images")
    var fakeImages: List<*>? = null
        private set

    @JsonProperty("Folder")
    var folder: String? = null
        private set

    @JsonProperty("Id")
    var id: Int? = null
        private set

    @JsonProperty("Name")
    var name: String? = null
        private set

    @JsonProperty("PatientId")
    var patientId: Int? = null
        private set

    @JsonProperty("ReportId")
    var reportId: Int? = null
        private set

    /**
     * The reference cannot be reassigned from outside, but the list is mutable, so callers can
     * still add or remove series.
     */
    @JsonProperty("Series")
    var series: MutableList<StudyFolderSeriesItem>? = null
        private set

    @JsonProperty("SessionId")
    var sessionId: String? = null
        private set
}
