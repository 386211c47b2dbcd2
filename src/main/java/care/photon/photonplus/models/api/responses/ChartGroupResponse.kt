/*
 * Wraps a possibly null list of chart field groups read from the ChartGroups JSON key and makes it
 * parcelable. A leading flag int tells a null list (0) apart from a present one (1, then size,
 * then each group). The Creator reads the flag, the size and the groups in that order.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class ChartGroupResponse(
    @field:JsonProperty("ChartGroups")
    var chartGroups: List<FieldGroupResponse>? = null
) :
    Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null and empty stay distinct: null writes only 0, while an empty list writes 1 and then
        // a size of 0.
        if (chartGroups == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(chartGroups!!.size)
            for (i in chartGroups!!) i.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ChartGroupResponse> {
        override fun createFromParcel(source: Parcel): ChartGroupResponse {
            val chartGroups: List<FieldGroupResponse>?
            if (source.readInt() == 0) chartGroups = null
            else {
                val len = source.readInt()
                // The read size sets the capacity, and FieldGroupResponse.CREATOR rebuilds each
                // group in the order it was written.
                chartGroups = ArrayList(len)
                for (i in 0..<len) {
                    chartGroups.add(
                        FieldGroupResponse.CREATOR.createFromParcel(
                            source
                        )
                    )
                }
            }
            return ChartGroupResponse(chartGroups)
        }

        override fun newArray(size: Int): Array<ChartGroupResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartGroupResponse> =
            Creator()
    }
}
