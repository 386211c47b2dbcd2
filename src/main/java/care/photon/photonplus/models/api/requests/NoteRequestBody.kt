/*
 * Wraps a note edit as a NoteRequestBody that is also a GenericPatientItemResponse, so it can be
 * passed wherever that type is expected. Patient id and text are forwarded into the superclass
 * constructor, and its remaining arguments are fixed to zero, null or false.
 */
package care.photon.photonplus.models.api.requests

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class NoteRequestBody(
    @JsonProperty("NoteId") val noteId: Int = 0,
    val _patientId: Int = 0,
    val _text: String? = null,

    ): GenericPatientItemResponse(0,null,
        0,_patientId,0,
        null,_text,null,null,false),Serializable,Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
    ) {
    }

    /**
     * Only the three own properties are parcelled. Superclass state beyond patient id and text is
     * rebuilt from the fixed constructor arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(noteId)
        parcel.writeInt(_patientId)
        parcel.writeString(_text)
    }

    companion object CREATOR : Parcelable.Creator<NoteRequestBody> {
        override fun createFromParcel(parcel: Parcel): NoteRequestBody {
            return NoteRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<NoteRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
