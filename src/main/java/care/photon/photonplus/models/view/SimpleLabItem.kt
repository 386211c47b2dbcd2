/*
 * Holds one lab result row for display and lets it be passed between Android components, either as
 * a Parcelable or through Java serialization. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order, because a Parcel stores values by position with no names. If a field is
 * added to one, it must be added at the same position in the other.
 */
package care.photon.photonplus.models.view

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class SimpleLabItem(
    var title: String? = null,
    var number: Int? = 0,
    var orderedBy: String? = null,
    var orderDate: String? = null,
    var collectDate: String? = null,
    var verifyDate: String? = null,
    var status: String? = null,
    var isNew: Boolean = false

) : Parcelable, Serializable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(title)
        // A 0/1 flag tells the reader whether a number follows
        if (number == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            p.writeInt(number!!)
        }
        p.writeString(orderedBy)
        p.writeString(orderDate)
        p.writeString(collectDate)
        p.writeString(verifyDate)
        p.writeString(status)
        // Booleans are stored as ints; the reader treats any nonzero value as true.
        p.writeInt(if (isNew) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SimpleLabItem> {
        override fun createFromParcel(p: Parcel): SimpleLabItem {
            // Arguments are evaluated left to right, so the flag is read before the number. For
            // number = 5 the ints written are 1, 5 and 5 is read back; for null only 0 is written
            // and no second int is read.
            return SimpleLabItem(
                p.readString(),
                if (p.readInt() == 0) null else p.readInt(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SimpleLabItem?> {
            return arrayOfNulls(size)
        }

    }
}
