/*
 * Holds a badge row's title, number, subtitle, header, header id and new flag, and can be passed
 * as a Parcel. Each nullable int is written as a presence flag, followed by the value only when it
 * is non-null, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package care.photon.photonplus.models.view

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SimpleBadgeItem(
    var title: String? = null,
    var number: Int? = 0,
    var subTitle: String? = null,
    var header: String? = null,
    var headerId: Int? = 0,
    var isNew: Boolean = false
) : Parcelable, Serializable {
    /**
     * Each if reads the flag first. For number = 5 the parcel holds 1 and then 5, while a null
     * number leaves only a 0, so the next read is subTitle.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        if(source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        if(source.readInt() == 0) null else source.readInt(),
        source.readInt() != 0
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        if (number == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(number!!)
        }
        writeString(subTitle)
        writeString(header)
        if (headerId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(headerId!!)
        }
        // isNew is stored as 1 or 0, and on reading any non-zero value means true.
        writeInt(if (isNew) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleBadgeItem> = object : Parcelable.Creator<SimpleBadgeItem> {
            override fun createFromParcel(source: Parcel): SimpleBadgeItem = SimpleBadgeItem(source)
            override fun newArray(size: Int): Array<SimpleBadgeItem?> = arrayOfNulls(size)
        }
    }

}
