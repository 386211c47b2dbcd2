/*
 * Holds one lab result read from JSON by Jackson and passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order. Each
 * nullable Int is written as a flag (0 or 1), followed by the value only when the flag is 1.
 * Strings are written directly.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class Lab (
    @JsonProperty("Type")
    var type: Int? = null,
    @JsonProperty("Value")
    var value: String? = null,
    @JsonProperty("Units")
    var units: String? = null,
    @JsonProperty("RefRange")
    var refRange: String? = null,
    @JsonProperty("Normality")
    var normality: Int? = null,
    @JsonProperty("DateTaken")
    var dateTaken: String? = null
): Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<Lab> {
        override fun createFromParcel(parcel: Parcel): Lab {
            // Reads in the order writeToParcel wrote. For example, a null type leaves only a 0, so
            // the next read is already the value string.
            return Lab(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Lab?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        // Writes 1 and then the value; a null type writes only 0, so the reader restores null.
        type?.let {
            destination.writeInt(1)
            destination.writeInt(it)
        } ?: destination.writeInt(0)
        destination.writeString(value)
        destination.writeString(units)
        destination.writeString(refRange)
        normality?.let {
            destination.writeInt(1)
            destination.writeInt(it)
        } ?: destination.writeInt(0)
        destination.writeString(dateTaken)
    }
}
