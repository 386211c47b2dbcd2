/*
 * Describes one field from a JSON payload: its id, allowed and required flags, type id and string
 * value, plus a groupName that is kept out of JSON. The value string can be parsed by wrapping it
 * in brackets and letting Jackson read it as an array into a typed result or a JsonNode. The class
 * also moves through Android Parcels, where writeToParcel and CREATOR must write and read the
 * fields in the same order.
 */
package care.photon.photonplus.models.security

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.Serializable

data class Field(

    @JsonProperty("Id")
    var fieldId: Int? = null,

    @JsonProperty("IsAllowed")
    var isAllowed: Boolean? = null,

    @JsonProperty("Name")
    var name: String? = null,

    @JsonProperty("DefaultValue")
    var defaultValue: String? = null,

    @JsonProperty("ListNames")
    var listNames: String? = null,

    @JsonProperty("IsRequired")
    var isRequired: Boolean? = null,


    @JsonProperty("TypeId")
    var typeId: Int? = null,

    @JsonProperty("Value")
    var value: String? = null,

) : Serializable, Parcelable {


    // Raw Values
    @JsonIgnore
    var groupName: String? = null


    // Static Values

    companion object {

        val CHART_GENERIC_TYPE: Int = 1
        val CHART_DRILLDOWN_TYPE: Int = 2

        @JvmField
        val CREATOR: Parcelable.Creator<Field> = object : Parcelable.Creator<Field> {
            override fun createFromParcel(parcel: Parcel): Field {
                // Reads in the exact order writeToParcel wrote. Each nullable number or flag
                // arrives as a presence int followed by its value, so a fieldId of 7 comes as 1, 7
                // and a null one as a lone 0.
                return Field(
                    fieldId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    name = parcel.readString(),
                    defaultValue = parcel.readString(),
                    listNames = parcel.readString(),
                    isRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    typeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    value = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Field?> {
                return arrayOfNulls(size)
            }
        }

    }


    // Methods

    fun getStringValue(): String {
        // Throws NullPointerException when value is null, for example after JSON that had no
        // Value.
        return this.value!!
    }

    // Map Value to Generic (Non JSON Type).
    inline fun <reified T> mapValue(mapper: ObjectMapper): T? {
        var retVal: T? = null
        try {
            // The brackets turn value into the body of a JSON array, so a value of 1,2 is read as
            // [1,2]. Any parse or mapping error is swallowed and null is returned.
            val arrayString = "[${this.value}]"
            retVal = mapper.readValue<T>(arrayString, object : TypeReference<T>() {})
        } catch (_: Exception) {

        }


        return retVal
    }


    // Map Value to a JsonNode.
    fun mapValueToJsonNode(mapper: ObjectMapper): JsonNode? {
        // The result is the array node built from the bracketed value, or null if parsing failed.
        return mapValue<JsonNode>(mapper)
    }



    // Parcelable Implementation

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must match CREATOR. groupName is not written, so it is null after a round
        // trip.
        if (this.fieldId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.fieldId!!)
        }

        if (this.isAllowed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isAllowed!!) 1
            else 0)
        }

        parcel.writeString(this.name)
        parcel.writeString(this.defaultValue)
        parcel.writeString(this.listNames)


        if (this.isRequired == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isRequired!!) 1
            else 0)
        }

        if (this.typeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.typeId!!)
        }

        parcel.writeString(this.value)

    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

}
