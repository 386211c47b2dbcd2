/*
 * Holds a PCP id and a patient id, written as the JSON keys PCPId and PatientId.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class AssignPCPRequestBody (
        @JsonProperty("PCPId")
        val pcpId: Int,
        @JsonProperty("PatientId")
        val patientId: Int
)
