package care.photon.photonplus.net

import android.content.Context
import android.util.Base64

import care.photon.photonplus.R
import care.photon.photonplus.util.Preferences

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val context: Context) : Interceptor {

    // Init basic shared preferences manager.
    private val preferences: Preferences by lazy {
        // Lazy, so Preferences is built on the first intercepted request rather than at
        // construction.
        Preferences(context)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequestBuilder = request.newBuilder()

        // Get authToken from preferences.
        val authToken = preferences.sharedPrefs.getString(context.getString(R.string.pref_auth_token), "") as String

        val deviceToken = preferences.sharedPrefs.getString(context.getString(R.string.pref_device_token), "") as String

        // CALCULATE: Basic Auth. Combine the APIKey with the device token and the auth token.
        val auth = "%s:%s:%s".format(APIKEY, deviceToken, authToken)

        // Missing tokens default to empty strings, so the value can hold empty fields between the
        // colons.
        val b = auth.toByteArray()

        // ADD the basic auth to the request, encoded to base64 format.
        newRequestBuilder.addHeader("Authorization", Base64.encodeToString(b, 0, b.size, Base64.NO_WRAP))

        // Since addHeader appends, any Authorization header already on the request is kept
        // alongside this one.
        return chain.proceed(newRequestBuilder.build())

    }


    companion object {
        private const val APIKEY = "YOUR_API_KEY"
    }

}
