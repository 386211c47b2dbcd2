/*
 * Describes a new message thread for a patient: opening text, patient id, a userIds string,
 * attachment type and data, priority, thread type and an optional timeframe. Jackson maps these to
 * the request keys, and the Parcelable methods copy all eight values in one fixed order. The
 * defaults give no attachment, priority 0 and thread type 1.
 */
package care.photon.photonplus.models.api.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.view.utils.MediaType
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@SuppressLint("SupportAnnotationUsage")
class NewThreadRequest(
    @JsonProperty("Text") val messageText: String,
    @JsonProperty("PatientId") val patientId: Int,
    @JsonProperty("UserIds") val userIds: String,
    @JsonProperty("AttachmentType") val mediaType: MediaType = MediaType.NONE,
    @JsonProperty("PriorityTypeEnum") val priority: Int = 0,
    @JsonProperty("ThreadTypeEnum") val threadType: Int = 1,
    @JsonProperty("Timeframe") var timeframe: String? = null,
    @JsonProperty("Attachment") val attachmentData: String? = null
) : Parcelable,Serializable {
    /**
     * Must mirror the order of writeToParcel. Text, user ids and the type name are asserted
     * non-null, while timeframe and attachment may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        MediaType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageText)
        parcel.writeInt(patientId)
        parcel.writeString(userIds)
        parcel.writeString(mediaType.name)
        parcel.writeInt(priority)
        parcel.writeInt(threadType)
        parcel.writeString(timeframe)
        parcel.writeString(attachmentData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewThreadRequest> {
        override fun createFromParcel(parcel: Parcel): NewThreadRequest {
            return NewThreadRequest(parcel)
        }

        override fun newArray(size: Int): Array<NewThreadRequest?> {
            return arrayOfNulls(size)
        }
    }
}
