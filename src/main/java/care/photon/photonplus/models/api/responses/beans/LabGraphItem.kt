/*
 * Holds one lab result point for graphing: a display value, its numeric value, the entry date and
 * a normality code. Jackson maps the first three properties through their annotated getters, but
 * normality carries no annotation. The class is both Parcelable and Serializable, so it can be
 * written to a Parcel or serialized.
 */
package care.photon.photonplus.models.api.responses.beans

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class LabGraphItem(
    @get:JsonProperty("Value") val value: String?,
    @get:JsonProperty("NumericValue") val numericValue: Double,
    @get:JsonProperty("DateEntered") val dateEntered: String?,
    val normality: Int
) : Parcelable, Serializable {
    //region Parcelable class implementation
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeDouble(numericValue)
        parcel.writeString(dateEntered)
        parcel.writeInt(normality)
    }
    //endregion

    class Creator : Parcelable.Creator<LabGraphItem> {
        /**
         * Reads value, numericValue, dateEntered and normality in the same order writeToParcel
         * wrote them. Both strings stay nullable here, so no !! is needed.
         */
        override fun createFromParcel(parcel: Parcel): LabGraphItem {
            return LabGraphItem(
                parcel.readString(), parcel.readDouble(),
                parcel.readString(), parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<LabGraphItem?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabGraphItem> = Creator()
    }
}
