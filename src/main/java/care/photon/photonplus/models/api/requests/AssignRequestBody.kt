/*
 * Holds private patient and user ids that Jackson writes under their field-level JsonProperty
 * names.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class AssignRequestBody

(@field:JsonProperty("PatientId")
 private val patientId: Int,
 @field:JsonProperty("UserId")
        private val userId: Int)
