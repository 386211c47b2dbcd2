package care.photon.photonplus.models.api.responses.beans

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Class representing a single lab item
 */
@Parcelize
data class LabItem(
    @field:JsonProperty("SourceName")
    var sourceName : String? = null,
    @field:JsonProperty("Points")
    var graphItems : List<LabGraphItem>? = listOf(),
    @field:JsonProperty("Value")
    var value: String? = null,
    @field:JsonProperty("Name")
    var name: String? = null,
    @field:JsonProperty("RefRange")
    var refrange: String? = null,
    @field:JsonProperty("SourceAddress")
    var sourceAddress: String? = null,
    @field:JsonProperty("SourceCity")
    var sourceCity: String? = null,
    @field:JsonProperty("SourceState")
    var sourceState: String? = null,
    @field:JsonProperty("SourceZipCode")
    var sourceZipcode: String? = null,
    @field:JsonProperty("Units")
    var units: String? = null,
    @field:JsonProperty("Note")
    var note: String? = null,
    @field:JsonProperty("Code")
    var code: String? = null,
    @field:JsonProperty("DateOrdered")
    var dateOrdered: String? = null,
    @field:JsonProperty("Normality")
    var normality: Int = 0,
) : Parcelable, Serializable
