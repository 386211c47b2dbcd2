/*
 * Wraps one patient id so it can be sent as a JSON body under "PatientId" and passed between
 * Android components as a Parcelable. The parcel holds only that int, and it is read back in the
 * same place it was written.
 */
package care.photon.photonplus.models.api.requests

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class PatientRequest(
        @JsonProperty("PatientId")
        var patientId: Int = 0) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(patientId)
    }
    companion object CREATOR : Parcelable.Creator<PatientRequest> {
        override fun createFromParcel(parcel: Parcel): PatientRequest {
            return PatientRequest(parcel.readInt())
        }
        override fun newArray(size: Int): Array<PatientRequest?> {
            return arrayOfNulls(size)
        }
    }
}
