/*
 * Jackson binds a JSON object's "data" array to a read-only list of Patient through the private
 * annotated constructor.
 */
package care.photon.photonplus.models.api.responses

import care.photon.photonplus.models.view.Patient

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class PatientResponse @JsonCreator private constructor(
    @param:JsonProperty("data") val allPatients: List<Patient>)
