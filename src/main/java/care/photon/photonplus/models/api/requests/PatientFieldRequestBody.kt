/*
 * Holds a patient id, a flag and a type for a JSON request body, and sends the flag under "Value"
 * as the number 1 or 0 rather than as a boolean.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class PatientFieldRequestBody(patientId: Int, value: Boolean, type: Int) {
    @JsonProperty("PatientId")
    private val patientId: Int

    @JsonProperty("Value")
    private val value: Int

    @JsonProperty("Type")
    private val type: Int

    init {
        this.patientId = patientId
        this.value = if (value) 1 else 0
        this.type = type
    }
}
