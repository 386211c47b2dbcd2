/*
 * Holds the vitals, labs, studies and more-studies flag of one summary payload. Jackson maps these
 * from the annotated JSON keys, and each property stays null when its key is absent.
 */
package care.photon.photonplus.models.api.responses

import com.fasterxml.jackson.annotation.JsonProperty

class SummaryFragmentModel {
    @field:JsonProperty("Vitals")
    @set:JsonProperty("Vitals")
    @get:JsonProperty("Vitals")
    var vitals: List<Vital>? = null
    @field:JsonProperty("Labs")
    @set:JsonProperty("Labs")
    @get:JsonProperty("Labs")
    var labs: List<Lab>? = null
    @field:JsonProperty("Studies")
    @set:JsonProperty("Studies")
    @get:JsonProperty("Studies")
    var studies: List<Study>? = null
    /**
     * A nullable Boolean, so a missing key stays distinguishable from an explicit false.
     */
    @field:JsonProperty("HasMoreStudies")
    @set:JsonProperty("HasMoreStudies")
    @get:JsonProperty("HasMoreStudies")
    var hasMoreStudies: Boolean?= null
}
