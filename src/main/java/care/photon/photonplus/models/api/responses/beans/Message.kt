/*
 * Models one chat message from the JSON API. Jackson maps each capitalized key onto a nullable
 * field, and display values are derived from those fields: parsed sent and received dates, a
 * Sent/Read status, an elapsed-time label, a heading date stamp and image URLs. Dates arrive as
 * strings and are parsed on demand as US Central time, but the stamp and URLs are fixed when the
 * object is built. As a Parcelable, writeToParcel and Creator must keep the same field order and
 * null flags.
 */
package care.photon.photonplus.models.api.responses.beans

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.api.enums.MessagePriority
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Jackson can
 * use before setting fields by key. equals, hashCode and toString are written out by hand over
 * these twelve fields only.
 */
data class Message(
        @field:JsonProperty("Id")
        var messageId: Int? = null,

        @field:JsonProperty("UserId")
        var userId: Int? = null,

        @field:JsonProperty("UserName")
        var userName: String? = null,

        @field:JsonProperty("DateConfirmed")
        var dateConfirmed: String? = null,

        @field:JsonProperty("DateReceived")
        var dateReceived: String? = null,

        @field:JsonProperty("DateSent")
        var dateSent: String? = null,

        @field:JsonProperty("Priority")
        var priority: MessagePriority? = null,

        @field:JsonProperty("AttachmentId")
        var attachmentId: Int? = null,

        @field:JsonProperty("AttachmentName")
        var attachmentName: String? = null,

        @field:JsonProperty("AttachmentType")
        var attachmentType: MediaType? = null,

        @field:JsonProperty("RequiresConfirmation")
        var isRequiresConfirmation: Boolean? = null,

        @field:JsonProperty("Text")
        var messageText: String? = null
) : Parcelable, Serializable {

    val date: Date?
        get() {
            // Parses dateSent as US Central wall-clock time with no zone in the text. A null
            // dateSent, or text that does not start with this pattern, throws and yields null. A
            // new formatter is built on each call, so no SimpleDateFormat instance is shared.
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("US/Central")
                sdf.parse(this.dateSent)
            } catch (ex: Exception) {
                null
            }

        }

    val receivedDate: Date?
        get() {
            // Same parsing as date, but applied to dateReceived, which stays null until the
            // message has been received.
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("US/Central")
                sdf.parse(this.dateReceived)
            } catch (ex: Exception) {
                null
            }

        }

    /**
     * Any non-null dateReceived counts as Read, even text that receivedDate could not parse.
     */
    val sentStatus: String
        get() = if (this.dateReceived == null) "Sent" else "Read"

    val duration: String
        get() {
            var timeRemaining = "Unknown"
            try {
                // Parsed as US Central local time, the same as date.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("US/Central")
                val start = sdf.parse(dateSent)
                // Milliseconds elapsed from the US Central sent time to now. A missing or
                // unparseable dateSent throws here and falls through to Unknown.
                val time = System.currentTimeMillis() - start.time
                when {
                    // Picks the largest unit whose truncated count is at least 1. For example, 90
                    // minutes gives "1 hour", 36 hours gives "1 day" and 119 seconds gives "1
                    // minute".
                    TimeUnit.DAYS.convert(time, TimeUnit.MILLISECONDS) >= 1 -> {
                        val days = TimeUnit.DAYS.convert(time, TimeUnit.MILLISECONDS)
                        // The plural is used only for counts of 2 or more.
                        timeRemaining = "" + days + if (days < 2) " day" else " days"
                    }
                    TimeUnit.HOURS.convert(time, TimeUnit.MILLISECONDS) >= 1 -> {
                        val hours = TimeUnit.HOURS.convert(time, TimeUnit.MILLISECONDS)
                        timeRemaining = "" + hours + if (hours < 2) " hour" else " hours"
                    }
                    TimeUnit.MINUTES.convert(time, TimeUnit.MILLISECONDS) >= 1 -> {
                        val days = TimeUnit.MINUTES.convert(time, TimeUnit.MILLISECONDS)
                        timeRemaining = "" + days + if (days < 2) " minute" else " minutes"
                    }
                    else -> {
                        val days = TimeUnit.SECONDS.convert(time, TimeUnit.MILLISECONDS)
                        timeRemaining = "" + days + if (days < 2) " second" else " seconds"
                    }
                }

            } catch (ex: Exception) {
                timeRemaining = "Unknown"
            }

            return timeRemaining
        }

    /**
     * This must be declared before dateStamp. Property initializers run in declaration order, so
     * if it came later it would still be null when dateStamp is computed. It uses the device
     * locale and default time zone, not US Central.
     */
    private val dateStampFormat = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())

    /**
     * Evaluated once at construction and null when date is null. A later change to dateSent does
     * not update it.
     */
    val dateStamp: String? = date?.let { dateStampFormat.format(it) }

    /**
     * Like the two media URLs below, this is built once at construction, with the id appended as
     * the last path segment.
     */
    val avatarUrl: String =
        NetworkingConstants.BASE_URL + "/" + AppConstants.USER_IMAGE_ROUTE + "/" + userId

    /**
     * Same path as mediaUrl, with a thumb=true query added.
     */
    val mediaThumbUrl: String =
        NetworkingConstants.BASE_URL + "/" + AppConstants.MEDIA_IMAGE_ROUTE + "/" + attachmentId + "?thumb=true"

    val mediaUrl: String =
        NetworkingConstants.BASE_URL + "/" + AppConstants.MEDIA_IMAGE_ROUTE + "/" + attachmentId

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    //region EQUALS & HASHCODE
    override fun equals(other: Any?): Boolean {
        // Checks the twelve constructor fields in declaration order and returns false at the first
        // difference. Derived properties such as dateStamp and the URLs are not compared.
        return if (this === other) true
        else if (other !is Message) false
        else if (messageId != other.messageId) {
            false
        } else if (userId != other.userId) {
            false
        } else if (userName != other.userName) {
            false
        } else if (dateConfirmed != other.dateConfirmed) {
            false
        } else if (dateReceived != other.dateReceived) {
            false
        } else if (dateSent != other.dateSent) {
            false
        } else if (priority != other.priority) {
            false
        } else if (attachmentId != other.attachmentId) {
            false
        } else if (attachmentName != other.attachmentName) {
            false
        } else if (attachmentType != other.attachmentType) {
            false
        } else if (isRequiresConfirmation != other.isRequiresConfirmation) {
            false
        } else messageText == other.messageText
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, with null counting as 0, using result = 31 * result +
        // hash. Equal messages therefore hash equally, and Int overflow simply wraps.
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (dateConfirmed?.hashCode() ?: 0)
        result = 31 * result + (dateReceived?.hashCode() ?: 0)
        result = 31 * result + (dateSent?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (attachmentId?.hashCode() ?: 0)
        result = 31 * result + (attachmentName?.hashCode() ?: 0)
        result = 31 * result + (attachmentType?.hashCode() ?: 0)
        result = 31 * result + (isRequiresConfirmation?.hashCode() ?: 0)
        result = 31 * result + (messageText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists only the constructor fields, not the derived values.
        return "Message(" +
                "messageId=$messageId, " +
                "userId=$userId, " +
                "userName=$userName, " +
                "dateConfirmed=$dateConfirmed, " +
                "dateReceived=$dateReceived, " +
                "dateSent=$dateSent, " +
                "priority=$priority, " +
                "attachmentId=$attachmentId, " +
                "attachmentName=$attachmentName, " +
                "attachmentType=$attachmentType, " +
                "isRequiresConfirmation=$isRequiresConfirmation, " +
                "messageText=$messageText" +
                ")"
    }
    //endregion

    //region PARCELABLE
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable Int, enum and Boolean fields are written as a 0/1 presence flag, followed by
        // the value only when the flag is 1. Strings go straight through writeString, which
        // carries null. Creator reads back in exactly this order, so adding or reordering a field
        // must change both.
        if (messageId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(messageId!!)
        }

        if (userId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(userId!!)
        }

        dest.writeString(this.userName)
        dest.writeString(this.dateConfirmed)
        dest.writeString(this.dateReceived)
        dest.writeString(this.dateSent)

        if (priority == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Enums are written by name and rebuilt with valueOf, so a name written here must
            // still exist when the parcel is read.
            dest.writeString(priority?.name)
        }

        if (attachmentId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(attachmentId!!)
        }

        dest.writeString(this.attachmentName)

        if (attachmentType == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(attachmentType?.name)
        }

        if (isRequiresConfirmation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // After its presence flag, the Boolean is stored as the Int 1 or 0.
            dest.writeInt((if (isRequiresConfirmation!!) 1 else 0))
        }

        dest.writeString(this.messageText)
    }

    class Creator : Parcelable.Creator<Message> {
        /**
         * Arguments follow the constructor's parameter order, which is also the write order.
         * Kotlin evaluates arguments left to right, so each flag is read just before its value.
         */
        override fun createFromParcel(source: Parcel) = Message(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else MessagePriority.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else MediaType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString()
        )

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
    //endregion

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Creator()
    }

}
