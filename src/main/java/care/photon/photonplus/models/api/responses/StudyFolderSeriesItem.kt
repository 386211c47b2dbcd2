/*
 * Holds a folder name and its image strings mapped from JSON, and moves them between Android
 * components through a Parcel. writeToParcel and createFromParcel use the same field order.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class StudyFolderSeriesItem(
    @get:JsonProperty("FolderName") val folderName: String? = null,
    @get:JsonProperty("Images") val images: Array<String> = emptyArray()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(folderName)
        dest.writeStringArray(images)
    }

    companion object CREATOR : Parcelable.Creator<StudyFolderSeriesItem> {
        override fun createFromParcel(parcel: Parcel): StudyFolderSeriesItem {
            // Reads the name first and then the array, which matches the write order; swapping the
            // reads would leave folderName holding the wrong data.
            return StudyFolderSeriesItem(parcel.readString(), parcel.createStringArray())
        }

        override fun newArray(size: Int): Array<StudyFolderSeriesItem?> {
            return arrayOfNulls(size)
        }
    }
}
