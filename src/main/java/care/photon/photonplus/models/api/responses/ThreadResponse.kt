/*
 * Models a message thread from the API: Jackson fills the fields from the capitalised JSON keys,
 * and Parcelable support carries the thread between Android components. writeToParcel writes the
 * scalars, then the message block, then the user block. Each block is a presence flag, a size and
 * each element's own encoding. Creator reads them back in exactly that order through
 * Message.CREATOR and UserInfo.CREATOR, so both sides must change together.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable

import care.photon.photonplus.models.api.responses.beans.Message
import care.photon.photonplus.models.api.responses.beans.UserInfo

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.ArrayList

/**
 * All parameters have defaults, so a thread can be built empty and filled in by Jackson.
 */
class ThreadResponse(
    @field:JsonProperty("Id")
    var threadId: Int = 0,
    @field:JsonProperty("PatientId")
    var patientId: Int = 0,
    @field:JsonProperty("PatientName")
    var patientName: String? = null,
    @field:JsonProperty("ReadOnly")
    var isReadOnly: Boolean = false,
    @field:JsonProperty("Messages")
    var messages: MutableList<Message>? = null,
    @field:JsonProperty("Users")
    var users: MutableList<UserInfo>? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(threadId)
        parcel.writeInt(patientId)
        parcel.writeString(patientName)
        // isReadOnly is stored as 1 or 0 and restored as true for any nonzero int.
        parcel.writeInt(if (isReadOnly) 1 else 0)

        // A null list writes only 0. A list of two messages writes 1, then 2, then each message's
        // fields.
        if (messages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messages!!.size)
            for (message in messages!!) {
                message.writeToParcel(parcel, flags)
            }
        }

        // The users block follows the messages block, so reading it depends on every message
        // having been consumed first.
        if (users == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(users!!.size)
            for (user in users!!) {
                user.writeToParcel(parcel, flags)
            }
        }
    }

    public class Creator : Parcelable.Creator<ThreadResponse> {
        override fun createFromParcel(parcel: Parcel): ThreadResponse {
            val threadId = parcel.readInt()
            val patientId = parcel.readInt()
            val patientName = parcel.readString()
            val isReadOnly = parcel.readInt() != 0

            // This flag decides whether messages comes back as null or as a list, which may be
            // empty.
            val hasMessages = parcel.readInt() != 0
            val messages: ArrayList<Message>? = if (hasMessages) {
                val size = parcel.readInt()
                val list = ArrayList<Message>(size)
                repeat(size) {
                    list.add(Message.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            val hasUsers = parcel.readInt() != 0
            val users: ArrayList<UserInfo>? = if (hasUsers) {
                val size = parcel.readInt()
                val list = ArrayList<UserInfo>(size)
                repeat(size) {
                    list.add(UserInfo.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            // The lists come back as ArrayList instances, which satisfy the MutableList
            // parameters.
            return ThreadResponse(threadId, patientId, patientName, isReadOnly, messages, users)
        }

        override fun newArray(size: Int): Array<ThreadResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Static field that Android's Parcelable machinery looks up to rebuild ThreadResponse
     * instances.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreadResponse> = Creator()
    }
}
