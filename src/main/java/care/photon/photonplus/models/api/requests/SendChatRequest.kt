/*
 * Carries a chat message and the user ids it goes to, as a JSON body with the keys "userIds" and
 * "message" and as a Parcelable.
 */
package care.photon.photonplus.models.api.requests

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.chat.ChatMessage
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class SendChatRequest(
        @JsonProperty("userIds")
        var userIds: String? = null,
        @JsonProperty("message")
        var message: ChatMessage? = null) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userIds)
        // The message is written as a Java-serialized object after the string, and
        // createFromParcel reads them back in that same order. Either field may be null.
        parcel.writeSerializable(message)
    }
    companion object CREATOR : Parcelable.Creator<SendChatRequest> {
        override fun createFromParcel(parcel: Parcel): SendChatRequest {
            return SendChatRequest(parcel.readString(), parcel.readSerializable() as ChatMessage?)
        }
        override fun newArray(size: Int): Array<SendChatRequest?> {
            return arrayOfNulls(size)
        }
    }
}
