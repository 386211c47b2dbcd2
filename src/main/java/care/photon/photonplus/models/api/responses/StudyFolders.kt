/*
 * Mutable JSON-mapped record of one study folder. Missing integer ids default to -1 and missing
 * strings to empty text, while ReportId stays null when absent.
 */
package care.photon.photonplus.models.api.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class StudyFolders(
    @field:JsonProperty("Id") var id: Int = -1,
    @field:JsonProperty("PatientId") var patientId: Int = -1,
    @field:JsonProperty("Name") var name: String = "",
    @field:JsonProperty("Folder") var folder: String = "",
    @field:JsonProperty("SessionId") var sessionId: String = "",
    @field:JsonProperty("ReportId") var reportId: Int? = null,
    @field:JsonProperty("DateOrdered") var dateOrdered: String = "",
    @field:JsonProperty("Series") var series: Array<Series> = emptyArray()
)
