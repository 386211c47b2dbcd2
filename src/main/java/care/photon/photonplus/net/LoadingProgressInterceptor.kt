/*
 * Adds an Authorization header to each request that passes through this OkHttp interceptor. It
 * reads the auth and device tokens from shared preferences and joins them with the constant key as
 * key:device:auth. It then Base64-encodes that text and sends the rebuilt request on down the
 * chain.
 */
package care.photon.photonplus.net

import android.content.Context
import android.util.Base64
import care.photon.photonplus.R
import care.photon.photonplus.util.Preferences
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

class LoadingProgressInterceptor(private val context:Context) :
    Interceptor {
    companion object{
        private const val APIKEY = "YOUR_API_KEY"
    }

    /**
     * Built on the first intercept call rather than when the interceptor is created.
     */
    private val preferences: Preferences by lazy { Preferences(context) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        val authToken = preferences.sharedPrefs.getString(context.getString(R.string.pref_auth_token), "")!!
        // A missing preference gives an empty string, so the header is still sent, e.g. key::auth
        // when no device token is stored.
        val deviceToken = preferences.sharedPrefs.getString(context.getString(R.string.pref_device_token), "")!!
        val authKey = String.format("%s:%s:%s", APIKEY, deviceToken, authToken)
        // NO_WRAP keeps the encoded value on one line, because a line break is not allowed inside
        // a header value.
        val base64Key = Base64.encodeToString(authKey.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
        // addHeader appends, so any Authorization header already on the request stays alongside
        // this one.
        newRequest.addHeader("Authorization", base64Key)
        return chain.proceed(newRequest.build())
    }
}
