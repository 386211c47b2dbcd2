/*
 * Holds a message to post to a thread: text, thread id, priority, attachment type and optional
 * attachment data, serialized by Jackson and parcelable. The attachment type crosses the parcel as
 * its enum constant name, while threadId and priority default to 0.
 */
package care.photon.photonplus.models.api.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.view.utils.MediaType
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@SuppressLint("SupportAnnotationUsage")
class NewMessageRequest(
    @JsonProperty("Text") val messageText: String,
    @JsonProperty("ThreadId") var threadId: Long = 0L,
    @JsonProperty("Priority") var priority: Int = 0,
    @JsonProperty("AttachmentType") var mediaType: MediaType,
    @JsonProperty("Attachment") val attachmentData: String? = null
) :Parcelable,Serializable {
    /**
     * Reads in write order: text, thread id, priority, type name, then attachment.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        MediaType.valueOf(parcel.readString()!!),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageText)
        parcel.writeLong(threadId)
        parcel.writeInt(priority)
        parcel.writeString(mediaType.name)
        parcel.writeString(attachmentData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewMessageRequest> {
        override fun createFromParcel(parcel: Parcel): NewMessageRequest {
            return NewMessageRequest(parcel)
        }

        override fun newArray(size: Int): Array<NewMessageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
