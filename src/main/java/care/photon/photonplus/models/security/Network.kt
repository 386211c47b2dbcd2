/*
 * Holds a named network with its entry fields and locations, read by Jackson from the Name,
 * EntryFields and Locations JSON fields. It flattens itself into a Parcel as the name, followed by
 * each list written as a count and then its items.
 */
package care.photon.photonplus.models.security

import android.os.Parcel
import android.os.Parcelable

import care.photon.photonplus.models.api.responses.beans.EntryField

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.ArrayList

data class Network constructor(@JsonProperty("Name") val name: String,
                               @JsonProperty("EntryFields") val entryFields: ArrayList<EntryField> = ArrayList(),
                               @JsonProperty("Locations") val locations: ArrayList<Location> = ArrayList()) : Serializable,
  Parcelable {
  override fun describeContents(): Int {
    return 0;
  }

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    parcel.writeString(name);
    parcel.writeInt(entryFields.size);
    for (entry in entryFields) {
      entry.writeToParcel(parcel, p1);
    }
    parcel.writeInt(locations.size);
    for (location in locations) {
      location.writeToParcel(parcel, p1);
    }
  }

  companion object CREATOR : Parcelable.Creator<Network> {
    override fun createFromParcel(parcel: Parcel): Network {
      val name = parcel.readString()!!;
      // Each list is read back as its count and then that many items, in the order writeToParcel
      // wrote them. For example, 2 entry fields and no locations reads two EntryField records,
      // then a count of 0 and no Location.
      val entryCount = parcel.readInt();
      val entryFields = ArrayList<EntryField>(entryCount);
      repeat(entryCount) {
        entryFields.add(EntryField.CREATOR.createFromParcel(parcel));
      }
      val locationCount = parcel.readInt();
      val locations = ArrayList<Location>(locationCount);
      repeat(locationCount) {
        locations.add(Location.CREATOR.createFromParcel(parcel));
      }

      return Network(name, entryFields, locations);
    }

    override fun newArray(number: Int): Array<Network?> {
      return arrayOfNulls(number);
    }

  }
}
