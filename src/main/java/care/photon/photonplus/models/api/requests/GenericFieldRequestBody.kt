/*
 * Describes one field update as a type code, a string value and a flag type, and it can be sent as
 * JSON or through an Android Parcel. The companion also holds number codes for field kinds, media
 * sections and permission levels.
 */
package care.photon.photonplus.models.api.requests

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * flagType falls back to 1 when a caller passes only the type and the value.
 */
class GenericFieldRequestBody(@field:JsonProperty("FieldType") var fieldType: Int,
                                   @field:JsonProperty("Value") var value: String,
                                   @field:JsonProperty("FlagType") var flagType: Int = 1) : Parcelable, Serializable {

    /**
     * Codes overlap across the groups, so userName, discharge and p_discharge are all 1, and the
     * group has to come from context. The field codes skip 7.
     */
    companion object {
        //Fields
        val userName: Int = 1
        val name: Int = 2
        val email: Int = 3
        val phone: Int = 4
        val expiration: Int = 5
        val avatar: Int = 6
        val resetPassword: Int = 8
        val changePassword: Int = 9
        val acceptCalls: Int = 10

        //Media Sections
        val discharge: Int = 1
        val study: Int = 2
        val lab: Int = 3
        val media: Int = 4
        val report: Int = 5
        val transcription: Int = 6
        val note: Int = 7
        val cardiology: Int = 8
        val cardiologyReport: Int = 9
        val vitalSign: Int = 10
        val admit: Int = 11
        val orderResults: Int = 12
        val orderLabResults: Int = 13

        //Permission Levels
        val p_discharge: Int = 1
        val p_study: Int = 2
        val p_lab: Int = 3
        val p_media: Int = 4
        val p_report: Int = 5
        val p_transcription: Int = 6
        val p_note: Int = 7
        val p_cardiology: Int = 8
        val p_cardiologyReport: Int = 9
        val p_vitalSign: Int = 10
        val p_admit: Int = 11
        val p_orderResults: Int = 12
        val p_orderLabResults: Int = 13
        /**
         * JvmField makes CREATOR a plain static field, which the Android Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GenericFieldRequestBody?> = object : Parcelable.Creator<GenericFieldRequestBody?> {
            override fun createFromParcel(parcel: Parcel): GenericFieldRequestBody? {
                // Reads the type, the value and the flag in writeToParcel's order. The non-null
                // assertion holds because value is never written as null.
                return GenericFieldRequestBody(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<GenericFieldRequestBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel: fieldType, then value, then flagType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(fieldType)
        dest.writeString(value)
        dest.writeInt(flagType)
    }

}
