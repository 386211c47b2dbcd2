/*
 * Carries the status, message and user data of a login call. It is built either by Jackson from
 * JSON or from an AuthResponse, and can be passed between Android components as a Parcelable. In
 * the parcel, status and data each get a 0/1 presence flag. Status travels as its enum name and
 * data in LoginData's own parcel form, and createFromParcel reads them back in that same order.
 */
package care.photon.photonplus.models.api.responses

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.api.responses.beans.LoginData
import care.photon.photonplus.net.api.enums.ResponseStatus
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable

data class LoginResponse(
    @field:JsonProperty("status") var status: ResponseStatus?,
    @field:JsonProperty("message") var message: String?,
    @field:JsonProperty("data") var data: LoginData?
) : Parcelable, Serializable {
    /**
     * Lets Jackson supply status as a string, which ResponseStatus.from maps to the enum.
     */
    @JsonSetter
    fun setStatus(status: String) {
        this.status = ResponseStatus.from(status)
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        status?.let {
            destination.writeInt(1)
            // Writes the enum name so the creator can rebuild it with valueOf.
            destination.writeString(it.name)
        } ?: destination.writeInt(0)
        destination.writeString(message)
        data?.let {
            destination.writeInt(1)
            // LoginData writes its own fields inline, right after the flag.
            it.writeToParcel(destination, flags)
        } ?: destination.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Passes status and message through unchanged and builds the data from the auth user via
         * LoginData.fromSuccessfulAuth.
         */
        fun fromAuthResponse(authResponse: AuthResponse): LoginResponse {
            return LoginResponse(
                authResponse.status,
                authResponse.message,
                LoginData.fromSuccessfulAuth(authResponse.user)
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> =
            object : Parcelable.Creator<LoginResponse> {
                override fun createFromParcel(parcel: Parcel): LoginResponse {
                    return LoginResponse(
                        parcel.readInt().let {
                            if (it != 0)
                                ResponseStatus.valueOf(parcel.readString()!!)
                            else
                                null
                        },
                        parcel.readString(),
                        parcel.readInt().let {
                            if (it != 0)
                                // Gets LoginData's creator through parcelableCreator, so reading
                                // must match how LoginData wrote itself.
                                parcelableCreator<LoginData>().createFromParcel(parcel)
                            else
                                null
                        }
                    )
                }

                override fun newArray(size: Int): Array<LoginResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
