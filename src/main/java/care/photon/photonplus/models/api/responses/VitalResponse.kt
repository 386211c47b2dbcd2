/*
 * Models one vital reading that is also a Parcelable. The nullable Int and Boolean fields are
 * written as a presence flag followed by the value, and createFromParcel reads the same sequence
 * back in order.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

public class VitalResponse(
    @JsonProperty("Type") var vitalType: Int? = null,
    @JsonProperty("Code") var vitalCode: String?=null,
    @JsonProperty("Name") var labName: String?=null,
    @JsonProperty("Value") var vitalValue: String?=null,
    @JsonProperty("DateTaken") var dateOrdered: String?=null,
    @JsonProperty("IsNew") var isNew: Boolean? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null type writes a single 0, while type 5 writes 1 and then 5.
        if (vitalType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vitalType!!)
        }
        out.writeString(vitalCode)
        out.writeString(labName)
        out.writeString(vitalValue)
        out.writeString(dateOrdered)
        // isNew is three-state: null writes 0, true writes 1,1 and false writes 1,0.
        if (isNew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNew!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<VitalResponse> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value and the
         * reads follow the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel): VitalResponse {
            return VitalResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VitalResponse?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Exposed as a static field so Android can find the creator when unparcelling.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VitalResponse> = Creator()
    }
}
