/*
 * Parcels a send-message request made of an optional list of recipients and an optional message.
 * Each nullable part is written as a 0 or 1 presence marker followed by its data. createFromParcel
 * reads the same markers in the same order to rebuild the object, so both methods must change
 * together.
 */
package care.photon.photonplus.models.api.requests

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.chat.ChatMessageSteward
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

// Used to convert to JSON for sending messages
data class SendChatRequestSteward(
        @JsonProperty("recipients")
        var recipients: MutableList<ChatRecipientSteward>? = null,
        @JsonProperty("message")
        var message: ChatMessageSteward? = null) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (recipients == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many recipients to read. An
            // empty list is written as marker 1 and then size 0.
            parcel.writeInt(recipients!!.size)
            for (recipient in recipients!!) {
                recipient.writeToParcel(parcel, flags)
            }
        }

        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message!!.writeToParcel(parcel, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<SendChatRequestSteward> {
        override fun createFromParcel(parcel: Parcel): SendChatRequestSteward {
            // Marker 0 means null was written, so an empty list comes back as an empty list, not
            // as null.
            val recipients = if (parcel.readInt() == 0) {
                null
            } else {
                val arr = mutableListOf<ChatRecipientSteward>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    arr.add(ChatRecipientSteward.createFromParcel(parcel))
                }
                arr
            }

            val message = if (parcel.readInt() == 0) {
                null
            } else {
                // Read after the recipients, as writeToParcel writes it. Reordering either side
                // would read recipient data as the message.
                ChatMessageSteward.CREATOR.createFromParcel(parcel)
            }

            return SendChatRequestSteward(recipients, message)
        }
        override fun newArray(size: Int): Array<SendChatRequestSteward?> {
            return arrayOfNulls(size)
        }
    }
}
