/*
 * Models one study from the API: Jackson fills the fields from the capitalised JSON keys, and the
 * class is also a Parcelable that can be carried in an Android Parcel. writeToParcel writes every
 * field in a fixed order, and Creator.createFromParcel reads them back in that same order. The
 * image list goes in as a presence flag, a size and then each image's own encoding, which
 * StudyImageResponse.CREATOR decodes. Any change to one side must be mirrored on the other.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.ArrayList

/**
 * When the JSON omits them, count and reportId stay at -1 and studyId at 0. Because every
 * parameter has a default, Kotlin also generates a no-argument constructor.
 */
public data class StudyResponse (
    @field:JsonProperty("ThumbUrl") var thumbUrl: String?=null,
    @field:JsonProperty("ImageUrl") var imageUrl: String?=null,
    @field:JsonProperty("ImageCount") var count: Int =-1,
    @field:JsonProperty("DateOrdered") var dateOrdered: String?=null,
    @field:JsonProperty("DateCreated") var dateCreated: String?=null,
    @field:JsonProperty("IsNew") var isNewFlag: Boolean=false,
    @field:JsonProperty("ReportId") var reportId: Int=-1,
    @field:JsonProperty("Images") var imagesList: List<StudyImageResponse>?=null,
    @field:JsonProperty("Id") var studyId: Int = 0,
    @field:JsonProperty("Name") var name: String?=null
): Parcelable, Serializable {

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(count)
        parcel.writeString(dateOrdered)
        parcel.writeString(dateCreated)
        // The Boolean travels as an int and is read back as true for any nonzero value.
        parcel.writeInt(if (isNewFlag) 1 else 0)
        parcel.writeInt(reportId)

        // The flag keeps null apart from an empty list. A null list writes a single 0, while an
        // empty list writes 1 and then size 0.
        if (imagesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imagesList!!.size)
            for (image in imagesList!!) {
                // Each image writes its fields inline, so the reader must consume exactly size
                // images before it reaches studyId.
                image.writeToParcel(parcel, flags)
            }
        }

        // These fields come after the variable-length image block, so they can only be read once
        // every image has been consumed.
        parcel.writeInt(studyId)
        parcel.writeString(name)
    }

    public class Creator : Parcelable.Creator<StudyResponse> {
        override fun createFromParcel(parcel: Parcel): StudyResponse {
            val thumbUrl = parcel.readString()
            val imageUrl = parcel.readString()
            val count = parcel.readInt()
            val dateOrdered = parcel.readString()
            val dateCreated = parcel.readString()
            val isNewFlag = parcel.readInt() != 0
            val reportId = parcel.readInt()
            val hasImages = parcel.readInt() != 0
            // The list is rebuilt as an ArrayList presized to the stored count, or left null when
            // the flag was 0.
            val imagesList: ArrayList<StudyImageResponse>? = if (hasImages) {
                val size = parcel.readInt()
                val list = ArrayList<StudyImageResponse>(size)
                repeat(size) {
                    list.add(StudyImageResponse.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            val studyId = parcel.readInt()
            val name = parcel.readString()

            return StudyResponse(
                thumbUrl,
                imageUrl,
                count,
                dateOrdered,
                dateCreated,
                isNewFlag,
                reportId,
                imagesList,
                studyId,
                name
            )
        }

        override fun newArray(size: Int): Array<StudyResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudyResponse> = Creator()
    }
}
