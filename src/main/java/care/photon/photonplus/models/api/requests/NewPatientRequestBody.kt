/*
 * Carries a location id, a patient name and a data string under the JSON keys LocationId, Name and
 * Data; the fields are private, so no other code reads them directly.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class NewPatientRequestBody(
        @JsonProperty("LocationId") private val locationId:String,
        @JsonProperty("Name") private val patientName:String,
        @JsonProperty("Data") private val data:String
        ){

}
