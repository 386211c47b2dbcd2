/*
 * Carries a field type, a flag type and raw bytes, and Jackson writes the byte array as Base64
 * text.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class DataFieldRequestBody(
        @get:JsonProperty("FieldType") val fieldType: Int,
        @get:JsonProperty("FlagType") val flagType: Int,
        @get:JsonProperty("Value") val value: ByteArray)
