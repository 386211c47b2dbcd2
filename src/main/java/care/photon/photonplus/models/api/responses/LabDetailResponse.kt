/*
 * Holds the detail of one lab order read from JSON. Each property maps to its JSON key through the
 * getter annotation, and the private setters keep the values read-only to other code.
 */
package care.photon.photonplus.models.api.responses

import care.photon.photonplus.models.api.responses.beans.LabItem
import com.fasterxml.jackson.annotation.JsonProperty

class LabDetailResponse {
    @get:JsonProperty("Id")
    var labId: Int = 0
        private set

    @get:JsonProperty("PatientId")
    var patientId: Int = 0
        private set

    @get:JsonProperty("Name")
    var name: String? = null
        private set

    @get:JsonProperty("OrderedBy")
    var orderedBy: String? = null
        private set

    @get:JsonProperty("Report")
    var report: String? = null
        private set

    /**
     * Stays null when the response carries no Items.
     */
    @get:JsonProperty("Items")
    var labItems: List<LabItem>? = null
        private set

    @get:JsonProperty("DateOrdered")
    var dateOrdered: String? = null
        private set

    @get:JsonProperty("IsReport")
    var isReport: Boolean = false
        private set
}
