/*
 * Holds JSON label and data strings; private setters keep outside code from changing them.
 */
package care.photon.photonplus.models.security

import com.fasterxml.jackson.annotation.JsonProperty

class FieldValue {

    @get:JsonProperty("label")
    var label: String? = null
        private set

    @get:JsonProperty("data")
    var data: String? = null
        private set


}
