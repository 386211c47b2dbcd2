/*
 * Describes one entry field from the API: whether entry is allowed or required, its default, list
 * names, type id and current value. Jackson builds it through the annotated constructor, and it
 * can travel either as a Parcelable or through Java serialization. booleanValue sits outside the
 * constructor, so equals, hashCode and copy ignore it. It is also never written to the parcel, so
 * it comes back as null after unparceling.
 */
package care.photon.photonplus.models.api.responses.beans

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class EntryField(
    @param:JsonProperty("AllowEntry") var allowEntry: Boolean,
    @param:JsonProperty("DefaultValue") var defaultValue: String,
    @param:JsonProperty("Id") var entryFieldId: Int, @param:JsonProperty(
        "IsRequired"
    ) var isRequired: Boolean,
    @param:JsonProperty(
        "ListNames"
    ) var listNames: String, @param:JsonProperty("Name") var entryName: String, @param:JsonProperty(
        "TypeId"
    ) var typeId: Int,
    @param:JsonProperty(
        "Value"
    ) var value: String? = null
) : Serializable,
    Parcelable {
    var booleanValue: Boolean? = null

    //region Parcelable class implementation
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and they are read back by treating any nonzero value as
        // true.
        parcel.writeInt(if (allowEntry) 1 else 0)
        parcel.writeString(defaultValue)
        parcel.writeInt(entryFieldId)
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeString(listNames)
        parcel.writeString(entryName)
        parcel.writeInt(typeId)
        parcel.writeString(value)
    }
    //endregion

    class Creator : Parcelable.Creator<EntryField> {
        override fun createFromParcel(parcel: Parcel): EntryField {
            // Reads the fields in exactly the order writeToParcel wrote them. Only value may come
            // back null, and the other strings are forced non-null with !!.
            return EntryField(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<EntryField?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryField> = Creator()
    }
}
