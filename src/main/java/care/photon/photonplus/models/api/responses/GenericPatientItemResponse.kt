/*
 * Holds a general patient-linked item read from JSON: its owner, item, patient and study ids, a
 * name, text, creation date string, who ordered it and a new flag. It moves between Android
 * components as a Parcel. The class is open, so subclasses can build on these fields.
 * writeToParcel writes the ten values in constructor order. The Creator reads them back in the
 * same order and passes them to the constructor by position, so the writer, the reader and the
 * parameter list must all match field for field.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

open class GenericPatientItemResponse(
    @field:JsonProperty("UserId")
    var userId: Int = 0,
    @field:JsonProperty("UserName")
    var username: String? = null,
    @field:JsonProperty("Id")
    var itemId: Int = 0,
    @field:JsonProperty("PatientId")
    var patientId: Int = 0,
    @field:JsonProperty("StudyId")
    var studyId: Int = 0,
    @field:JsonProperty("Name")
    var name: String? = null,
    @field:JsonProperty("Text")
    var text: String? = null,
    @field:JsonProperty("DateCreated")
    var dateCreated: String? = null,
    @field:JsonProperty("OrderedBy")
    var orderedBy: String? = null,
    @field:JsonProperty("IsNew")
    var isNew: Boolean = false
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(username)
        dest.writeInt(itemId)
        dest.writeInt(patientId)
        dest.writeInt(studyId)
        dest.writeString(name)
        dest.writeString(text)
        dest.writeString(dateCreated)
        dest.writeString(orderedBy)
        // isNew travels as an int: true writes 1 and false writes 0.
        dest.writeInt(if (isNew) 1 else 0)
    }

    class Creator : Parcelable.Creator<GenericPatientItemResponse> {
        override fun createFromParcel(source: Parcel): GenericPatientItemResponse {
            // Values go into locals first so the read sequence can be checked line by line against
            // writeToParcel.
            val userId: Int
            val username: String?
            val itemId: Int
            val patientId: Int
            val studyId: Int
            val name: String?
            val text: String?
            val dateCreated: String?
            val orderedBy: String?
            val isNew: Boolean
            userId = source.readInt()
            username = source.readString()
            itemId = source.readInt()
            patientId = source.readInt()
            studyId = source.readInt()
            name = source.readString()
            text = source.readString()
            dateCreated = source.readString()
            orderedBy = source.readString()
            // Any non-zero value reads as true, which matches the 1 written for true.
            isNew = source.readInt() != 0
            // The arguments are positional, so swapping two same-typed values such as name and
            // text would compile but mix up the fields.
            return GenericPatientItemResponse(
                userId,
                username,
                itemId,
                patientId,
                studyId,
                name,
                text,
                dateCreated,
                orderedBy,
                isNew
            )
        }

        override fun newArray(size: Int): Array<GenericPatientItemResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericPatientItemResponse> = Creator()
    }
}
