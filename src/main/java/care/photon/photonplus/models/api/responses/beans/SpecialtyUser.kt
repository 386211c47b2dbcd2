/*
 * Holds a specialty user mapped from JSON fields "Name", "StatusText", "Id" and "Phone", and can
 * pass it between Android components as a Parcelable. It also builds an authenticated avatar URL
 * from the user id.
 */
package care.photon.photonplus.models.api.responses.beans

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.net.api.ApiToken
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.PhotonApplication
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class SpecialtyUser(
    @JsonProperty("Name")
    var username: String?  = null,

    @JsonProperty("StatusText")
    var statusText: String? = "",

    @JsonProperty("Id")
    var userId: Int = 0,

    @JsonProperty("Phone")
    var phone: String? = null

): Parcelable, Serializable {

    /**
     * Jackson skips this field, and writeToParcel does not write it, so a copy rebuilt from a
     * parcel has an empty group name.
     */
    @JsonIgnore
    var groupName: String = ""

    fun getUserAvatar(context: Context): String? {
        // The cast throws if the application context is not a PhotonApplication.
        val app = (context.applicationContext as PhotonApplication)
        // The URL is the base URL, then the image route, then the id, so userId 42 ends in "/42".
        // authenticateUrl then applies the app's token to it.
        return ApiToken.fromApplication(app).authenticateUrl("${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${userId}")
    }

    /**
     * createFromParcel reads back in this same order of String, String, Int, String, so the two
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(statusText)
        parcel.writeInt(userId)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val GENERIC_SPECIALTY_ID = 99999
        /**
         * This matches the default userId of 0.
         */
        const val USER_ID_NONE = 0

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialtyUser> {
            override fun createFromParcel(parcel: Parcel): SpecialtyUser {
                // These reads are in constructor parameter order: username, statusText, userId,
                // phone.
                return SpecialtyUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SpecialtyUser?> {
                return arrayOfNulls(size)
            }
        }

    }
}
