/*
 * Carries one socket message: its kind, a numeric setting, a text payload and an id that defaults
 * to the kind's code. It crosses a Parcel by writing the kind's name and rebuilding it with
 * valueOf.
 */
package care.photon.photonplus.models.socket

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class SocketMessage(val message: SocketMessageEnum,

                         @JsonProperty("Setting")
                         var setting: Int = 0,

                         @JsonProperty("Message")
                         var messageString: String = "",

                         @JsonProperty("MessageID")
                         var messageId: Int = message.value

) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The kind travels by name, so valueOf in createFromParcel throws when the name matches no
        // constant.
        dest.writeString(message.name)
        dest.writeInt(setting)
        dest.writeString(messageString)
        // The id is written separately, so a value that differs from message.value keeps that
        // value when read back.
        dest.writeInt(messageId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocketMessage> = object : Parcelable.Creator<SocketMessage> {
            override fun createFromParcel(source: Parcel): SocketMessage {
                return SocketMessage(
                    SocketMessageEnum.valueOf(source.readString() as String),
                    source.readInt(),
                    source.readString()  as String,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<SocketMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
