/*
 * Holds a named profile setting with its type and string value, and can be passed between Android
 * components as a Parcel. writeToParcel writes name, then an int flag that is 0 for a null type or
 * 1 followed by the type's name, then value. The Parcel constructor reads the values back in that
 * same order.
 */
package care.photon.photonplus.models.view

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.view.enums.ProfileSettingType
import java.io.Serializable

data class ProfileSetting(
    var name: String? = null,
    var type: ProfileSettingType? = null,
    var value: String? = null
) : Parcelable, Serializable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt().let {
            // valueOf throws if the name that was read has no matching ProfileSettingType
            // constant.
            if (it == 0) null else ProfileSettingType.valueOf(source.readString()!!)
        },
        source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        if (type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            writeString(type!!.name)
        }
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSetting> = object : Parcelable.Creator<ProfileSetting> {
            override fun createFromParcel(source: Parcel): ProfileSetting = ProfileSetting(source)
            override fun newArray(size: Int): Array<ProfileSetting?> = arrayOfNulls(size)
        }
    }

}
