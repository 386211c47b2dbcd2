/*
 * Represents a named group of studies of one modality, filled by Jackson from the Modality,
 * Cardios and Name keys while unknown keys are ignored, and passed between Android components as a
 * Parcel. writeToParcel writes the modality, the study count, each study and then the name. The
 * nested Creator reads them back in that same order and hands each study to StudyResponse.CREATOR.
 * A change to either side must be mirrored on the other.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CardiologyGroupResponse(
    modalityInt: Int = 0,
    groups: Array<StudyResponse> = arrayOf(),
    name: String? = null
) : Parcelable, Serializable, StudyGroup {
    @JsonProperty("Modality")
    override var modalityInt: Int = modalityInt

    @JsonProperty("Cardios")
    override var groups: Array<StudyResponse> = groups

    @JsonProperty("Name")
    override var name: String? = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.modalityInt)
        val size = this.groups.size
        // The count goes first so the reader knows how many studies follow; an empty array writes
        // 0 and no studies.
        parcel.writeInt(size)
        (0 until size).forEach {
            this.groups[it].writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<CardiologyGroupResponse> {
        override fun createFromParcel(source: Parcel): CardiologyGroupResponse {
            val modalityInt: Int = source.readInt()
            val groupCount: Int = source.readInt()
            val groups: Array<StudyResponse?> = arrayOfNulls(groupCount)
            val size = groups.size
            for (i in 0 until size) {
                groups[i] = StudyResponse.CREATOR.createFromParcel(source)
            }
            val name: String? = source.readString()
            // The loop fills every slot before the cast, so the array of nullable entries can be
            // treated as non-null.
            return CardiologyGroupResponse(
                modalityInt = modalityInt,
                groups = (groups as Array<StudyResponse>),
                name = name
            )
        }

        override fun newArray(size: Int): Array<CardiologyGroupResponse?> {
            return arrayOfNulls<CardiologyGroupResponse>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardiologyGroupResponse> = Creator()
    }
}
