/*
 * Holds one message-thread summary read from the API under Jackson property names, and carries it
 * between Android components as a Parcelable or Serializable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The nullable hasMedia
 * and users fields are preceded by a presence int. Each nested user is written by UserInfo's own
 * writeToParcel and rebuilt by UserInfo.CREATOR, so the UserInfo parcel layout is part of this
 * one. Small getters derive an unread state and a recency label from the raw fields.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable

import care.photon.photonplus.models.api.responses.beans.UserInfo
import care.photon.photonplus.util.toRecencyString

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.Gson

import java.io.Serializable

data class MessageThreadResponse(

        @JsonProperty("Id") var threadId: Long = 0L,
        @JsonProperty("PatientId") var patientId: Int = 0,
        @JsonProperty("PatientName") var patientName: String? = null,
        @JsonProperty("BadgeNumber") var badgeNumber: Int = 0,
        @JsonProperty("DateSent") var dateSent: String? = null,
        @JsonProperty("Message") var message: String? = null,
        @JsonProperty("LocationName") var locationName: String? = null,
        @JsonProperty("Room") var room: String? = null,
        @JsonProperty("HasMedia") var hasMedia: Boolean? = null,
        @JsonProperty("UserName") var userName: String? = null,
        @JsonProperty("Users") var users: List<UserInfo>? = null,
        @JsonProperty("UserId")var userId: Int = 0,
        @JsonProperty("Title") var title: String? = null) : Parcelable, Serializable {

        fun jsonString():String{
                val mapper = Gson()
                return mapper.toJson(this)
        }

        /**
         * Any positive badge count counts as unread, so badgeNumber 3 gives true and 0 gives
         * false.
         */
        fun getUnread(): Boolean {
                return (badgeNumber > 0)
        }
        fun getDuration():String{
                // A null dateSent gives the literal "Unknown". Otherwise the raw string goes to
                // toRecencyString unchanged.
                return dateSent?.let { toRecencyString(it)  }?:"Unknown"
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeLong(threadId)
                        writeInt(patientId)
                        writeString(patientName)
                        writeInt(badgeNumber)
                        writeString(dateSent)
                        writeString(message)
                        writeString(locationName)
                        writeString(room)
                        // nullable values are preceded by a flag: 0 for null, 1 for present
                        if (hasMedia==null) writeInt(0) else {
                                // After the presence flag 1, true is stored as 1 and false as 0. A
                                // non-null Boolean therefore takes two ints and a null takes one.
                                writeInt(1)
                                writeInt(if (hasMedia == true) 1 else 0)
                        }
                        writeString(userName)
                        // The list uses the same presence flag, followed by its size and then each
                        // UserInfo in order. An empty list writes 1 then 0, which keeps it
                        // distinct from null.
                        if (users == null)writeInt(0) else {
                                writeInt(1)
                                writeInt(users?.size!!)
                                for (user in users!!){
                                        user.writeToParcel(this, flags)
                                }
                        }
                        writeInt(userId)
                        writeString(title)
                }
        }

        companion object CREATOR : Parcelable.Creator<MessageThreadResponse> {
                override fun createFromParcel(parcel: Parcel): MessageThreadResponse = with(parcel) {
                        val threadId = readLong()
                        val patientId = readInt()
                        val patientName = readString()
                        val badgeNumber = readInt()
                        val dateSent = readString()
                        val message = readString()
                        val locationName = readString()
                        val room = readString()
                        val hasMediaPresent = readInt()
                        var hasMedia: Boolean? = null
                        // This reverses the write: flag 0 restores null, and any nonzero stored
                        // value becomes true.
                        hasMedia = if (hasMediaPresent == 0) null else readInt() != 0
                        val userName = readString()
                        var dbBeans: MutableList<UserInfo>? = null
                        val dbBeansPresent = readInt()
                        // If the reads here drift from the write order, userId and title are read
                        // from the wrong position in the parcel.
                        if (!(dbBeansPresent==0)){
                                val count = readInt()
                                // A list that was null on write comes back null, and an empty list
                                // comes back as an empty ArrayList.
                                dbBeans = ArrayList(count)
                                for (i in 0 until count) {
                                        val userInfo = UserInfo.CREATOR.createFromParcel(parcel)
                                        dbBeans.add(userInfo)
                                }
                        }
                        val userId = readInt()
                        val title = readString()
                        MessageThreadResponse(threadId, patientId, patientName, badgeNumber, dateSent, message,
                                locationName, room, hasMedia, userName, dbBeans, userId, title)
                }

                override fun newArray(size: Int): Array<MessageThreadResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
