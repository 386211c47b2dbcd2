/*
 * Sends a patient id and an action code as the JSON fields "PatientId" and "Action".
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class TransferRequestBody(
        @field:JsonProperty("PatientId") private val patientId: Int,
        @field:JsonProperty("Action") private val action: Int)
