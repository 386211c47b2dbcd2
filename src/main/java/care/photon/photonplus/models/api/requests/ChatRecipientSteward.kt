/*
 * Describes a chat recipient as an optional user, an optional team and a type code. It can travel
 * as JSON or inside an Android Parcel.
 */
package care.photon.photonplus.models.api.requests

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ChatRecipientSteward(@field:JsonProperty("user") var user : ChatUserSteward? = null, @field:JsonProperty("team") var team : ChatTeamSteward? = null, @field:JsonProperty("type") var type: Int? = 0) : Parcelable, Serializable {

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ChatRecipientSteward> {
        override fun createFromParcel(parcel: Parcel): ChatRecipientSteward {
            // Reads in the same order that writeToParcel writes: user, then team, then a presence
            // flag before type.
            return ChatRecipientSteward(
                    parcel.readSerializable() as ChatUserSteward?,
                    parcel.readSerializable() as ChatTeamSteward?,
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ChatRecipientSteward?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(user)
        parcel.writeSerializable(team)
        // A flag of 1 comes before the value, and a lone 0 marks null, so a type of 7 is written
        // as 1, then 7.
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        } ?: run { parcel.writeInt(0)}
    }
}
