/*
 * Models one vital reading from JSON. The four named properties map to their capitalised keys, and
 * any other key is kept in a side map, so unknown fields survive a read and a later write.
 */
package care.photon.photonplus.models.api.responses

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

import java.util.HashMap

/**
 * When serialising, null properties are left out, and the rest are written in the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("Code", "Name", "Value", "DateTaken")
class Vital {
    @field:JsonProperty("Code")
    @set:JsonProperty("Code")
    @get:JsonProperty("Code")
    var code: String? = null
    @field:JsonProperty("Name")
    @set:JsonProperty("Name")
    @get:JsonProperty("Name")
    var name: String? = null
    @field:JsonProperty("Value")
    @set:JsonProperty("Value")
    @get:JsonProperty("Value")
    var value: String? = null
    @field:JsonProperty("DateTaken")
    @set:JsonProperty("DateTaken")
    @get:JsonProperty("DateTaken")
    var dateTaken: String? = null

    @JsonIgnore
    private val additionalProperties: HashMap<String, Any> = HashMap()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any> {
        return this.additionalProperties
    }

    /**
     * An unknown key such as "Unit" with value "kg" is stored under "Unit". The any-getter then
     * writes it back as a top-level key.
     */
    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any) {
        this.additionalProperties[name] = value
    }
}
