/*
 * Study group read from JSON, with unknown keys ignored, and passed between components as a
 * Parcelable. Nested studies are written as a count followed by each study in place, and
 * createFromParcel reads that same sequence back.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class StudyGroupResponse(
    @field:JsonProperty("Modality") override var modalityInt: Int = 0,
    @field:JsonProperty("Studies") override var groups: Array<StudyResponse> = emptyArray(),
    @field:JsonProperty("Name") override var name: String? = null,
    @field:JsonProperty("Text") var text: String? = null
) : Parcelable, Serializable, StudyGroup {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(modalityInt)
        // The count comes first so the reader can size the array. For example, two studies write
        // 2, then study one, then study two.
        dest.writeInt(groups.size)
        groups.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(name)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<StudyGroupResponse> {
        override fun createFromParcel(parcel: Parcel): StudyGroupResponse {
            return StudyGroupResponse(
                modalityInt = parcel.readInt(),
                groups = Array(parcel.readInt()) { StudyResponse.CREATOR.createFromParcel(parcel) },
                name = parcel.readString(),
                text = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StudyGroupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
