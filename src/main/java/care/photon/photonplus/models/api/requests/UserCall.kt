/*
 * Sends an optional patient id and an optional user id as a JSON body.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class UserCall(
        @field:JsonProperty("PatientId") private val patientId: Int?,
        @field:JsonProperty("UserId") private val userId: Int?)
