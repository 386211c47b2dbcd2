/*
 * Sets up process-wide state when the app starts and holds it for the rest of the app. onCreate
 * registers the notification channels, loads time-zone data, picks the API endpoints for the build
 * track, stores the Firebase installation id as the device token, and resets the terms-of-use flag
 * when the installed version changes. The lazy members (preferences, the user view model, the live
 * data holders) are built on first access, not up front. API_URL and BASE_URL are only valid after
 * initializeConstants has run. The companion holds flags shared across the process, such as
 * activity visibility and DEBUG.
 */
package care.photon.photonplus.util

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.security.Location
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.net.api.ApiToken
import care.photon.photonplus.util.AppConstants.PUSH_CHANNEL_PATIENTS
import care.photon.photonplus.util.AppConstants.PUSH_CHANNEL_SYSTEM
import care.photon.photonplus.util.NetworkingConstants.API_URL
import care.photon.photonplus.util.NetworkingConstants.API_Urls
import care.photon.photonplus.util.NetworkingConstants.BASE_URL
import care.photon.photonplus.util.NetworkingConstants.BuildTrack
import care.photon.photonplus.util.NetworkingConstants.buildTrack
import care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel
import care.photon.photonplus.util.ViewModels.UserAppViewModel

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.jakewharton.threetenabp.AndroidThreeTen

import java.util.concurrent.atomic.AtomicInteger

import kotlin.concurrent.thread

class PhotonApplication : Application() {

    lateinit var patientsChannel: NotificationChannelCompat
    lateinit var systemChannel: NotificationChannelCompat

    private var appVersion: String? = null

    internal val preferences by lazy {
        Preferences(this)
    }

    val lastPush = MutableLiveData<Map<String, String>>(null)
    var pushNonce = AtomicInteger()

    /**
     * Built through its own Factory rather than a ViewModelProvider, so this one instance lives as
     * long as the application and is shared by every caller.
     */
    val userAppViewModel by lazy {
        UserAppViewModel.Factory(this).create(UserAppViewModel::class.java)
    }

    /**
     * Has no storage of its own: reading or writing it goes through userAppViewModel and forces
     * that lazy view model into existence.
     */
    private var deviceId: String
        get() = userAppViewModel.deviceToken
        set(value) {
            userAppViewModel.deviceToken = value
        }

    val patientList: MutableLiveData<List<Patient>> by lazy {
        MutableLiveData<List<Patient>>()
    }
    /**
     * The patients channel uses high importance and the system channel default importance. On
     * Android versions below O the compat call creates nothing, and re-creating an existing id
     * only updates its settings.
     */
    fun setupPushChannels() {
        patientsChannel = NotificationChannelCompat.Builder(
            PUSH_CHANNEL_PATIENTS,
            NotificationManagerCompat.IMPORTANCE_HIGH
        )
            .setName("Patients")
            .setShowBadge(true)
            .setLightColor(0xFF1B6AA5.toInt())
            .build()

        systemChannel = NotificationChannelCompat.Builder(
            PUSH_CHANNEL_SYSTEM,
            NotificationManagerCompat.IMPORTANCE_DEFAULT
        )
            .setName("System")
            .setShowBadge(true)
            .setLightColor(0xFF1B6AA5.toInt())
            .build()

        with(NotificationManagerCompat.from(this)) {
            createNotificationChannelsCompat(
                mutableListOf(
                    patientsChannel,
                    systemChannel
                )
            )
        }
    }

    override fun onCreate() {
        super.onCreate()

        setupPushChannels()

        // Loads the ThreeTen time-zone data, which must happen before any zone-aware date class is
        // used.
        AndroidThreeTen.init(this)

        // Must run before any network call, because it assigns the API_URL and BASE_URL that
        // requests read.
        initializeConstants()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        // Returns the app that Firebase's init provider made, or makes it where no provider ran.
        FirebaseApp.initializeApp(this)
        val firebaseInstance = FirebaseInstallations.getInstance()

        // The listener fires asynchronously. Until Firebase returns the id, deviceId keeps
        // whatever value the view model already held, so nothing later in onCreate can rely on it.
        firebaseInstance.id.addOnSuccessListener { s ->
            deviceId = s
            Log.e("INFO s", "Device ID:$s")
        }

        // DEBUG is false unless changed before this point, so normally the signed-out flag is
        // cleared on every process start.
        if (!DEBUG) {
            preferences.setPref(getString(R.string.pref_signed_out), false)
        }

        try {
            appVersion = this.packageManager.getPackageInfo(packageName, 0).versionName

            val lastVersion = preferences.getPref<String?>("pref_app_version", "")
            // False whenever the stored version differs from the installed versionName, so the
            // terms are asked for again after every install or update until they are accepted.
            preferences.setPref(
                "accept_tou",
                lastVersion == appVersion && preferences.getPref("accept_tou", false)
            )

            // Example: stored "2.3" and installed "2.4" set accept_tou to false above, then "2.4"
            // is stored here, so the next launch compares equal again.
            preferences.setPref(
                getString(R.string.pref_app_version),
                appVersion
            )

        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            // On this path neither preference is touched, so accept_tou and the stored version
            // keep their previous values.
            appVersion = "1.0"
        }
        if (buildTrack === BuildTrack.Demo) {

        }
        when (buildTrack) {
            BuildTrack.Dev -> {

            }
            BuildTrack.Demo -> {

            }
            BuildTrack.Prod -> {

            }
            else -> {

            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    /**
     * Each row of API_Urls belongs to a track, indexed by its ordinal, with [0] the API URL and
     * [1] the base URL. The declaration order of BuildTrack must therefore match the row order.
     * With the override off, the first declared constant is always used.
     */
    private fun initializeConstants() {
        if (!OVERRIDE_API_CODE) {
            buildTrack = BuildTrack.values()[0]
        } else {
            buildTrack = overrideTrack
        }
        API_URL =
            API_Urls[buildTrack!!.ordinal][0] // [0] for API URL
        BASE_URL = API_Urls[buildTrack!!.ordinal][1] // [1] for Base URL
    }

    /**
     * The view model is scoped to the given activity, so the same id can resolve differently per
     * activity. Returns null if the list is null or no patient has that id.
     */
    fun getPatient(id: Int, activity: RootActivity): Patient? {
        return ViewModelProvider(activity).get(PatientLiveDataViewModel::class.java)
            .patientList?.firstOrNull { x -> x.patientId == id }
    }

    /**
     * Falls back to the passed-in patient when the activity's list has no match, so it never
     * returns null.
     */
    fun getPatient(patient: Patient, activity: RootActivity): Patient {
        return getPatient(
            patient.patientId,
            activity
        ) ?: patient
    }

    /**
     * Returns at once while a new thread clears registration_id, and only when a non-empty value
     * is stored.
     */
    fun RegisterGCM(context: Context) {
        val th = thread {
            val id = preferences.getPref<String>("registration_id", "")
            if (id.length > 0) {
                // Remove the stored registration id
                preferences.setPref<Preferences.Clear?>("registration_id", null)
            }
        }
    }

    private val serverKey = "serverKey"

    /**
     * Built anew from the application on every access rather than cached.
     */
    val apiToken: ApiToken
        get() = ApiToken.fromApplication(this)

    /**
     * firebase_token is saved only in onComplete, so a failed registration leaves the previously
     * stored token in place.
     */
    fun registerToken(token: String) {

        Api.registerNotificationsToken(
            preferences.getPref<String>("device_token", ""), token, apiToken, null,
            onFailure = {
                Log.d(TAG, "Could not register Firebase token")
            },
            onComplete = {
                Log.d(TAG, "Registered Firebase token")
                preferences.setPref("firebase_token", token)
            }
        )
    }

    companion object {

        /**
         * The only way to change isActivityVisible, since its setter is private. It starts as
         * true.
         */
        fun toggleActivityVisible(isVisible: Boolean) {
            isActivityVisible = isVisible
        }

        val TAG: String = PhotonApplication::class.toString()
        private const val OVERRIDE_API_CODE = false
        var SIGN_OUT = 0
        val NOTIFICATION_CHANNEL_0 = "Push Notifications"

        var isActivityVisible = true
            private set
        /**
         * Read once in onCreate, so changing it afterwards does not re-clear the signed-out flag.
         */
        var DEBUG = false
        /**
         * Used only when OVERRIDE_API_CODE is true.
         */
        private val overrideTrack = BuildTrack.Demo

        private const val SENDER_ID = "SENDER_ID_PLACEHOLDER"
        private const val ANDROID_VERSION_KEY = "AndroidVersion"

        private fun registerInBackground(context: Context): Thread {
            return thread(start = true) {

            }
        }
    }

    /**
     * Live data
     */

    val selectedLocation: MutableLiveData<Location> by lazy {
        // Created without an initial value, so observers get nothing and value is null until a
        // location is set.
        MutableLiveData()
    }
}
