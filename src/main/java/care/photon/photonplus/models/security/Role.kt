/*
 * Holds a role's access flag, numeric id, default flag and optional name. Jackson reads these from
 * the named JSON fields, and the role can be carried through a Parcel or Java serialization.
 */
package care.photon.photonplus.models.security

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class Role constructor(@JsonProperty("HasAccess") val hasAccess: Boolean, @JsonProperty("Id") val id: Int,
                            @JsonProperty("IsDefault") val isDefault: Boolean,
                            @JsonProperty("Name") val roleName: String?) : Serializable, Parcelable {
  override fun describeContents(): Int {
    return 0;
  }

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    // Booleans go out as the ints 1 or 0 and come back as true for any nonzero value;
    // createFromParcel must read the four values in this write order.
    parcel.writeInt(if (hasAccess) 1 else 0);
    parcel.writeInt(id);
    parcel.writeInt(if (isDefault) 1 else 0);
    parcel.writeString(roleName);
  }


  companion object CREATOR : Parcelable.Creator<Role> {
    override fun createFromParcel(parcel: Parcel): Role {

      return Role(parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0,
        parcel.readString());
    }

    override fun newArray(size: Int): Array<Role?> {
      return arrayOfNulls(size);
    }
  }
}
