/*
 * Describes one imaging study bound by Jackson, which leaves null fields out on output and writes
 * keys in the listed order. For parceling, the two nullable Ints each get a presence flag, and the
 * strings are written directly.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

import java.io.Serializable
import java.util.HashMap

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("Id", "Name", "Modality", "DateOrdered", "ImageUrl")
data class Study (@JsonProperty("Id") var id: Int? = null,
                  @JsonProperty("Name") var name: String? = null,
                  @JsonProperty("Modality") var modality: Int? = null,
                  @JsonProperty("DateOrdered") var dateOrdered: String? = null,
                  @JsonProperty("ImageUrl") var imageUrl: String? = null): Serializable, Parcelable {
    private val additionalProperties = HashMap<String, Any>()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {

            // nullable values are preceded by a flag: 0 for null, 1 for present
            writeInt(if (id == null) 0 else 1)
            // A Study with id 5 and a null modality writes 1, 5, the name, 0, and then the two
            // strings.
            if (id!=null) writeInt(id!!)
            writeString(name)
            writeInt(if (modality== null) 0 else 1)
            if (modality!=null) writeInt(modality!!)
            writeString(dateOrdered)
            writeString(imageUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Study> {
        override fun createFromParcel(parcel: Parcel): Study {
            return with(parcel){
                val idPresent = readInt()
                var id: Int? = null
                // The value is read only when its flag is nonzero, which keeps the reads aligned
                // for name and the fields after it.
                if(idPresent!=0) id = readInt()
                val name = readString()
                val modalityPresent = readInt()
                var mod: Int? = null
                if (modalityPresent!=0) mod = readInt()
                val date= readString()
                val url= readString()
                Study(id, name, mod, date, url)
            }
        }

        override fun newArray(size: Int): Array<Study?> {
            return arrayOfNulls(size)
        }
    }
}
