/*
 * Holds one lab order summary from a list response. Unknown JSON keys are ignored, so extra server
 * fields do not make parsing fail.
 */
package care.photon.photonplus.models.api.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class LabResponse: Serializable {
    @get:JsonProperty("Id")
    var labId: Int? = null

    @get:JsonProperty("Name")
    var labName: String? = null

    @get:JsonProperty("OrderedBy")
    var orderedBy: String? = null
    @JsonProperty("DateOrdered")
    var dateOrdered: String? = null
    @JsonProperty("DateReceived")
    var dateReceived: String? = null
    @JsonProperty("DateVerified")
    var dateVerified: String? = null
    @get:JsonProperty("TotalItems")
    var totalItems: Int? = null
    /**
     * The IsReport key is exposed here under the name isCulture.
     */
    @get:JsonProperty("IsReport")
    var isCulture: Boolean? = null
    /**
     * Stays false when the JSON has no IsNew key.
     */
    @get:JsonProperty("IsNew")
    var isNew = false
    @JsonProperty("ResultStatus")
    var resultStatus: String? = null
}
