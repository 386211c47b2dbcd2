/*
 * Wraps a list of field groups read from the JSON key chartGroups and makes it Parcelable:
 * writeToParcel writes a presence flag, then the count, then each element, and Creator reads them
 * back in that exact order.
 */
package care.photon.photonplus.models.api

import android.os.Parcel
import android.os.Parcelable

import care.photon.photonplus.models.api.responses.FieldGroupResponse

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class ChartGroup (
    @JsonProperty("chartGroups")
    var data: List<FieldGroupResponse>?=null) : Parcelable,
    Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a null list, so null round-trips as null; an empty list writes 1 and then
        // a size of 0, and comes back as an empty list.
        if (data == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            data?.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<ChartGroup> {
        override fun createFromParcel(parcel: Parcel): ChartGroup {
            if (parcel.readInt() == 0) {
                return ChartGroup(null)
            }
            val objects = ArrayList<FieldGroupResponse>()
            val size = parcel.readInt()
            for(i in 0 until size){
                // Each element reads its own bytes from the shared parcel, so what
                // FieldGroupResponse reads must match what its writeToParcel wrote.
                objects.add(FieldGroupResponse.CREATOR.createFromParcel(parcel))
            }

            return ChartGroup(objects)
        }

        override fun newArray(size: Int): Array<ChartGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartGroup> = Creator()
    }
}
