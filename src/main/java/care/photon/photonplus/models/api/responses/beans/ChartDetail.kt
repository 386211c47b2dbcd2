/*
 * Carries one chart label and its data string. Jackson fills it through the annotated constructor
 * parameters, and Android can pass it around as a Parcelable.
 */
package care.photon.photonplus.models.api.responses.beans

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class ChartDetail(@param:JsonProperty("label") val label: String, @param:JsonProperty(
    "data"
) val data: String) : Parcelable {
    //region Parcelable class implementation
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes label and then data, and createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(data)
    }
    //endregion

    class Creator : Parcelable.Creator<ChartDetail> {
        override fun createFromParcel(parcel: Parcel): ChartDetail {
            return ChartDetail(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<ChartDetail?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartDetail> = Creator()
    }
}
