/*
 * Carries a user's id, name and phone from JSON fields "Id", "Name" and "Phone" and can be
 * parcelled. It is a plain class, not a data class, so equality is by reference.
 */
package care.photon.photonplus.models.api.responses.beans

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class UserInfo(
    @field:JsonProperty("Id")
    val userId: Int = 0,

    @field:JsonProperty("Name")
    val userName: String? = null,

    @field:JsonProperty("Phone")
    val phoneNumber: String? = null
) : Parcelable, Serializable {

    /**
     * The write order Int, String, String must match the reads in createFromParcel below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            // Arguments are evaluated left to right, so the reads follow the written order of id,
            // name and phone.
            override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }
}
