/*
 * Holds one specialty with an access flag, numeric id and name, read from the JSON keys HasAccess,
 * Id and Name, and passable between Android components as a Parcelable or through Java
 * serialization.
 */
package care.photon.photonplus.models.security

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class Specialty(
    @JsonProperty("HasAccess")
    val hasAccess: Boolean,

    @JsonProperty("Id")
    val id: Int,

    @JsonProperty("Name")
    val name: String

) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the same order createFromParcel reads them back; the boolean goes as an
     * int, 1 or 0, and is restored as true for any nonzero value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasAccess) 1 else 0)
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<Specialty> = object : Parcelable.Creator<Specialty> {

            override fun createFromParcel(source: Parcel): Specialty {
                return Specialty(
                    source.readInt() != 0,
                    source.readInt(),
                    source.readString() as String
                )
            }

            override fun newArray(size: Int): Array<Specialty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
