/*
 * Pair of nullable image and thumbnail URLs mapped from JSON and parcelled as two strings in a
 * fixed order.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

class StudyImageResponse(
    @get:JsonProperty("ImageUrl") val imageUrl: String?,
    @get:JsonProperty("ImageThumbUrl") val thumbnailUrl: String?
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(thumbnailUrl)
    }

    companion object CREATOR : Parcelable.Creator<StudyImageResponse> {
        override fun createFromParcel(parcel: Parcel): StudyImageResponse {
            // Kotlin evaluates arguments from left to right. The first read fills imageUrl and the
            // second fills thumbnailUrl, which matches the write order.
            return StudyImageResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StudyImageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
