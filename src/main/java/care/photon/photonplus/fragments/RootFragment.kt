/*
 * Base fragment giving subclasses shortcuts to the host RootActivity's token, preferences, current
 * user and package data, each reached through the lazily cast activity. It also holds a Handler
 * with one optional Runnable that clearRunner can cancel.
 */
package care.photon.photonplus.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler

import androidx.fragment.app.Fragment

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.api.ApiToken
import care.photon.photonplus.util.Preferences

import okhttp3.OkHttpClient

open class RootFragment : Fragment() {

    /**
     * First access must happen while attached to a RootActivity, or it throws; the result is then
     * cached.
     */
    val _activity: RootActivity by lazy { requireActivity() as RootActivity }

    var ownerFragment:RootFragment? = null

    var runner: Runnable? = null

    var handler = Handler()
    val packageManager: PackageManager by lazy {_activity.packageManager}
    val applicationContext: Context by lazy {_activity.applicationContext}
    val preference: Preferences by lazy {_activity.preference}
    val apiToken : ApiToken by lazy {_activity.apiToken}
    /**
     * Not cached: reads and writes go straight to the activity, so all its fragments share one
     * user.
     */
    var currentUser : User?
        get() = _activity.currentUser
        set(user) {
            _activity.currentUser = user
        }

    @JvmName("activityOf") fun get_activity() = _activity
    @JvmName("currentUserOf") fun getCurrentUser() = currentUser
    @JvmName("apiTokenOf") fun getApiToken() = apiToken
    @JvmName("preferenceOf") fun getPreference() = preference

    override fun onDestroy() {
        super.onDestroy()
        for (call in OkHttpClient().dispatcher.queuedCalls()) {
            call.cancel()
        }
        for (call in OkHttpClient().dispatcher.runningCalls()) {
            call.cancel()
        }
    }

    fun clearRunner(){
        // Removes only pending posts of the current runner; a null runner makes this a no-op.
        runner?.let { handler.removeCallbacks(it) }
    }
}
