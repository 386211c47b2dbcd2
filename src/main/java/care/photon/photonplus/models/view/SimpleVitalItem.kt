/*
 * Holds one vital-sign reading, filled from JSON through Jackson's property names and passed
 * between Android components as a Parcelable or Serializable. number and status carry no JSON
 * name. The Parcel layout is positional, so writeToParcel and createFromParcel must keep the same
 * order.
 */
package care.photon.photonplus.models.view

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class SimpleVitalItem(

    var number:Int? = 0,
    @JsonProperty("Name") var name: String? = null,
    @JsonProperty("Type") var type :Int? = null,
    @JsonProperty("Value") var value: String? = null,
    @JsonProperty("DateTaken") var dateTaken: String? = null,
     internal var status: String? = null,
    @JsonProperty("IsNew") var isNew: Boolean=false
):Parcelable,Serializable {
    override fun describeContents(): Int {
        return 0
    }
  override fun  writeToParcel(p: Parcel, flags: Int) {
      // A 0/1 flag tells the reader whether the nullable value follows
      if (number == null) {
          p.writeInt(0)
      } else {
          p.writeInt(1)
          p.writeInt(number!!)
      }
      p.writeString(name)
      // type uses the same flag scheme, so a null type takes one int and a set type takes two.
      if (type == null) {
          p.writeInt(0)
      } else {
          p.writeInt(1)
          p.writeInt(type!!)
      }
      p.writeString(value)
      p.writeString(dateTaken)
      p.writeString(status)
      p.writeInt(if (isNew) 1 else 0)
  }
    companion object CREATOR : Parcelable.Creator<SimpleVitalItem> {
        override fun createFromParcel(p: Parcel): SimpleVitalItem {
          // Reads in written order. For number = null, name "HR" and type = 3, the Parcel holds 0,
          // "HR", 1, 3, so both null checks consume the right ints.
          return  SimpleVitalItem(
              if (p.readInt() == 0) null else p.readInt(),
              p.readString(),
              if (p.readInt() == 0) null else p.readInt(),
              p.readString(),
              p.readString(),
              p.readString(),
              p.readInt() != 0
          )
        }

        /**
         * Required by Parcelable.Creator; returns an array of nulls.
         */
        override fun newArray(size: Int): Array<SimpleVitalItem?> {
          return  arrayOfNulls<SimpleVitalItem>(size)
        }

    }
    }
