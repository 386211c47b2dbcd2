/*
 * Holds a folder name with its images as Base64 strings. The indexing operator decodes one image
 * to bytes on each call, with no caching. The parcel holds the folder name followed by the string
 * array, and CREATOR reads them back in that order. hashCode is overridden to hash the array's
 * contents, where the data-class default would use the array's identity.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class Series(
    @JsonProperty("FolderName")
    var folderName: String? = null,
    @JsonProperty("Images")
    var images: Array<String?> = arrayOf()
) : Parcelable,Serializable {

    /**
     * An index outside images throws from the array access before any decoding happens.
     */
    operator fun get(index:Int):ByteArray {
        return Base64.decode(images[index], Base64.DEFAULT)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(folderName)
        parcel.writeStringArray(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = folderName?.hashCode() ?: 0
        result = 31 * result + images.contentHashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            return Series(parcel.readString(), parcel.createStringArray())
        }

        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }
}
