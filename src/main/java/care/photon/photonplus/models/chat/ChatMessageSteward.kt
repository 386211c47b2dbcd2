/*
 * Holds an outgoing chat message with thread, user, text and an optional attachment, mapped to
 * JSON names and parcellable. An Int? has no direct parcel form, so the attachment type is written
 * as a flag followed by the value, and the reader must mirror that layout exactly.
 */
package care.photon.photonplus.models.chat

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ChatMessageSteward(
    @field:JsonProperty("threadID")
    val threadID: String? = null,

    @field:JsonProperty("userID")
    var userID: String? = null,

    @field:JsonProperty("message")
    var message: String? = null,

    @field:JsonProperty("AttachmentTypeID")
    var AttachmentTypeID: Int? = 0,

    @field:JsonProperty("Attachment")
    val attachmentData: ByteArray? = null
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(threadID)
        parcel.writeString(userID)
        parcel.writeString(message)
        // Presence flag followed by the value when set
        val attachmentTypeID = AttachmentTypeID
        if (attachmentTypeID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachmentTypeID)
        }
        // A null array is written as length -1, and createByteArray returns null for it, so a
        // missing attachment survives the round trip.
        parcel.writeByteArray(attachmentData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatMessageSteward> {
            override fun createFromParcel(parcel: Parcel): ChatMessageSteward {
                return ChatMessageSteward(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createByteArray()
                )
            }

            override fun newArray(size: Int): Array<ChatMessageSteward?> {
                return arrayOfNulls(size)
            }
        }
    }
}
