/*
 * Pairs a Location with a network id and an optional selection flag so the pair can pass through
 * an Android Parcel or Java serialization; writeToParcel and createFromParcel must keep the same
 * order of location, then id, then flag.
 */
package care.photon.photonplus.models.security

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class LocationListHolder constructor(var location: Location, var networkId: String,
                                          var isSelected: Boolean? = null) : Parcelable,
  Serializable {
  override fun describeContents(): Int {
    return 0;
  }

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    location.writeToParcel(parcel, p1);
    parcel.writeString(networkId);
    // A leading 0/1 marks whether the optional selection flag follows
    if (isSelected == null) parcel.writeInt(0);
    else {
      parcel.writeInt(1);
      parcel.writeInt(if (isSelected!!) 1 else 0);
    }
  }

  companion object CREATOR : Parcelable.Creator<LocationListHolder> {
    override fun createFromParcel(parcel: Parcel): LocationListHolder {
      // A 0 marker yields null and reads nothing more; otherwise a second int holds the flag, so
      // true travels as 1,1 and false as 1,0.
      return LocationListHolder(Location.CREATOR.createFromParcel(parcel), parcel.readString()!!,
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0));
    }

    override fun newArray(size: Int): Array<LocationListHolder?> {
      return arrayOfNulls(size);
    }
  }
}
