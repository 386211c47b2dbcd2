/*
 * Carries a new attachment for a patient as a patient id, a media type code and a data string,
 * sent under PatientId, Type and Data and also passable as a Parcelable. Parcel fields are written
 * and read in the same order: patient id, type, then data.
 */
package care.photon.photonplus.models.api.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@SuppressLint("SupportAnnotationUsage")
data class NewMediaRequestBody(
    @JsonProperty("PatientId") var patientId: Int,
    @JsonProperty("Type") var mediaType: Int,
    @JsonProperty("Data") var attachmentData: String
) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(patientId)
        parcel.writeInt(mediaType)
        parcel.writeString(attachmentData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewMediaRequestBody> {
        override fun createFromParcel(parcel: Parcel): NewMediaRequestBody {
            return NewMediaRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<NewMediaRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
