/*
 * Holds a field group, made of an id, a name and a list of Field items, read from JSON and
 * parcelled for Android. The nullable id and the field list each get a presence flag before their
 * value, while the name goes through writeString, which carries null itself. The Creator reads
 * flag, id, name, flag, size and fields in exactly the order they were written. Reordering either
 * side would shift every later read.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.security.Field
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class FieldGroupResponse(
    @field:JsonProperty("Id")
    var fieldGroupId: Int? = null,
    @field:JsonProperty("Name")
    var name: String? = null,
    @field:JsonProperty("Fields")
    var fields: List<Field>? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Id 0 stays distinct from a missing id: a null id writes just 0, while id 0 writes 1 and
        // then 0.
        if (fieldGroupId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(fieldGroupId!!)
        }
        dest.writeString(name)
        if (fields == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(fields!!.size)
            for (i in fields!!) i.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<FieldGroupResponse> {
        override fun createFromParcel(source: Parcel): FieldGroupResponse {
            val fieldGroupId: Int?
            fieldGroupId = if (source.readInt() == 0) null else source.readInt()
            val name = source.readString()
            var fields: List<Field>?
            if (source.readInt() == 0) fields = null
            else {
                val len = source.readInt()
                fields = ArrayList<Field>(len)
                for (i in 0..<len) {
                    // Each entry is handed to Field.CREATOR, so Field's own parcel layout must
                    // stay in step with this reader.
                    fields.add(
                        Field.CREATOR.createFromParcel(source)
                    )
                }
            }
            return FieldGroupResponse(fieldGroupId, name, fields)
        }

        override fun newArray(size: Int): Array<FieldGroupResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldGroupResponse> = Creator()
    }
}
