/*
 * Builds the credential payload for login calls, which Jackson serializes under short keys and
 * which can also be passed between Android components as a Parcelable. Three companion factories
 * each fill only the fields one kind of login needs and leave the rest null, except androidType,
 * which defaults to 4. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package care.photon.photonplus.models.api.requests

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@SuppressLint("SupportAnnotationUsage")
data class LoginRequest(
    @JsonProperty("username") var username: String? = null,
    @JsonProperty("password") var password: String? = null,
    @JsonProperty("code") var deviceCode: String? = null,
    @JsonProperty("mac") var macAddress: String? = null,
    @JsonProperty("name") var deviceName: String? = null,
    @JsonProperty("type") var androidType: Int? = 4
) : Parcelable, Serializable {

    /**
     * Restores fields in writeToParcel's order, and the last value is a presence flag. A second
     * readInt follows only when the flag is nonzero, so a null androidType comes back as null and
     * 4 comes back as 4.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(deviceCode)
        parcel.writeString(macAddress)
        parcel.writeString(deviceName)
        // Nullable value is written as a presence flag followed by the value
        val type = androidType
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android parcel framework can find it, and it also holds the request
     * factories.
     */
    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            return LoginRequest(parcel)
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }

        /**
         * Only username and password are set, and androidType still carries its default of 4.
         */
        fun forAuthenticate(username: String, password: String): LoginRequest {
            val request = LoginRequest()
            request.username = username
            request.password = password
            return request
        }

        /**
         * Fills the credentials, device name and MAC address and leaves deviceCode null;
         * androidType is set to 4, the same as its default.
         */
        fun forRequestDeviceToken(
            macAddress: String,
            username: String,
            password: String,
            deviceName: String
        ): LoginRequest {
            val request = LoginRequest()
            request.username = username
            request.password = password
            request.deviceName = deviceName
            request.macAddress = macAddress
            request.androidType = 4
            return request
        }

        /**
         * Pairs the credentials with a code sent under the JSON key code, while MAC address and
         * device name stay null.
         */
        fun forDeviceAuthentication(code: String, username: String, password: String): LoginRequest {
            val request = LoginRequest()
            request.username = username
            request.password = password
            request.deviceCode = code
            return request
        }
    }

}
