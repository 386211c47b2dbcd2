/*
 * Holds the auth and device token pair, built either from the application's view model or from
 * preferences, and can be passed as a Parcelable or Serializable. The URL helpers add the tokens
 * as at and dt query parameters and choose ? or & by whether the URL already has a query.
 * writeToParcel writes authToken and then devToken, and Creator reads them back in the same order.
 */
package care.photon.photonplus.net.api

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.util.PhotonApplication
import care.photon.photonplus.util.Preferences
import java.io.Serializable

data class ApiToken(val authToken: String, val devToken: String): Parcelable, Serializable {

    companion object {
        fun fromApplication(app: PhotonApplication) =
            ApiToken(app.userAppViewModel.authToken, app.userAppViewModel.deviceToken)
        fun fromPreferences(prefs: Preferences) =
            ApiToken(prefs["auth_token"], prefs["device_token"])
        @JvmField
        val CREATOR: Parcelable.Creator<ApiToken> = Creator()
    }

    /**
     * True only when both tokens contain non-whitespace characters.
     */
    val valid get() = authToken.isNotBlank() && devToken.isNotBlank()

    private fun quOrAm(url: String): String = if(url.contains('?')) "&" else "?"

    /**
     * A URL that already contains &dt= is returned unchanged, so calling this twice adds no second
     * copy. For example, /p becomes /p?at=A&dt=D, and /p?x=1 becomes /p?x=1&at=A&dt=D.
     */
    fun authenticateUrl(url: String): String =
        if(url.contains("&dt=")) url else "$url${quOrAm(url)}at=$authToken&dt=$devToken"

    /**
     * Adds an extra app parameter after the tokens. The same &dt= check also skips URLs that
     * authenticateUrl has already handled.
     */
    fun authenticateChatUrl(url: String): String =
        if(url.contains("&dt=")) url else "$url${quOrAm(url)}at=$authToken&dt=$devToken&app=YOUR_API_KEY"

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(devToken)
    }

    class Creator : Parcelable.Creator<ApiToken> {
        override fun createFromParcel(parcel: Parcel): ApiToken
                = ApiToken(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ApiToken?> = arrayOfNulls(size)
    }
}
