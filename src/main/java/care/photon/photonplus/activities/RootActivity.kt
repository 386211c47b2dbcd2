/*
 * Hosts the app's navigation graph and bottom bar, and holds the calls that fragments make on the
 * server and on shared view models. Fragments call its methods to load patients, chat threads and
 * the user, and the results are written into activity- or application-scoped view models. LiveData
 * observers registered in onCreate turn those changes into badges and follow-up requests: a new
 * patient list triggers a chat-thread fetch, and a thread list refreshes the chat badge. A
 * slide-up container over the navigation host shows compose and attachment screens. Camera and
 * gallery picks end in addAttachmentToList, which stores the media Base64-encoded in
 * activityViewModel.
 */
package care.photon.photonplus.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment.DIRECTORY_PICTURES
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import care.photon.photonplus.BuildConfig
import care.photon.photonplus.R
import care.photon.photonplus.databinding.ActivityRootBinding
import care.photon.photonplus.fragments.AttachmentViewerFragment
import care.photon.photonplus.fragments.ComposeChatFragment
import care.photon.photonplus.fragments.ComposePatientConsultFragment
import care.photon.photonplus.fragments.FindAPatientFragment
import care.photon.photonplus.models.chat.ChatThread
import care.photon.photonplus.models.security.User
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.net.Api
import care.photon.photonplus.net.api.ApiToken
import care.photon.photonplus.util.BiometricCallback
import care.photon.photonplus.util.EncryptionManager
import care.photon.photonplus.util.PhotonApplication
import care.photon.photonplus.util.Preferences
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util._e
import care.photon.photonplus.util.getMediaDuration
import care.photon.photonplus.util.isImageFile
import care.photon.photonplus.util.isVideoFile
import care.photon.photonplus.util.toPx
import care.photon.photonplus.viewmodel.MSALViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.jvm.internal.Ref

open class RootActivity : AppCompatActivity() {

    /**
     * Colours are resource ids, resolved with ContextCompat, so pass R.color values and not ARGB
     * ints. The default is white text on red. It reads binding, so it only works after onCreate
     * has inflated it.
     */
    fun showSnackbar(message: String, duration: Int = LENGTH_LONG, textColor: Int = R.color.white, backgroundColor: Int = R.color.red ) {
        Snackbar.make(binding.root, message, duration)
            .setBackgroundTint(ContextCompat.getColor(this, backgroundColor))
            .setTextColor(ContextCompat.getColor(this, textColor))
            .show()
    }

    /**
     * Set to true only by logout, before it navigates to sign-in; it is never reset to false here.
     */
    var autologout : Boolean = false

    private lateinit var binding: ActivityRootBinding

    /**
     * Scoped to this activity through the viewModels() delegate, so it lasts across configuration
     * changes.
     */
    val _MSALViewModel : MSALViewModel by viewModels()

    /**
     * Logs in again with the current token and stores the returned user through the currentUser
     * setter. Callbacks run on the main looper, so the snackbar and the assignment happen on the
     * UI thread.
     */
    fun requestUserUpdate(){
        Api.login(
            apiToken = apiToken,
            onFailure = {
                showSnackbar("Error connecting to the server. Please try again later or contact support.")
            },
            onComplete = { user: User -> currentUser = user },
            looper = Looper.getMainLooper()
        )
    }

    lateinit var currentPhotoPath: Uri

    /**
     * Every lazy ViewModelProvider(this) lookup in this class returns the activity-scoped
     * instance. That is the same object any fragment gets when it asks this activity's store for
     * the same class.
     */
    val chatViewModel: ViewModels.ChatFragmentViewModel by lazy {
        ViewModelProvider(this).get(ViewModels.ChatFragmentViewModel::class.java)
    }

    /**
     * The observers are lazy singletons so that the exact instance passed to observe in onCreate
     * is the one passed to removeObserver in onDestroy.
     */
    val userChangeObserver: Observer<User?> by lazy {
        Observer { newUser ->
            _e(this,"User has changed, is it null? ${newUser == null}, what are it's values? ${Gson().toJson(newUser)}")
            currentUserUpdated(newUser)
        }
    }

    /**
     * The emitted list is ignored; any new patient list simply triggers a fresh chat-thread
     * request.
     */
    val patientListObserver: Observer<List<Patient>> by lazy {
        Observer {
            fetchChatThreads()
        }
    }

    val logoutObserver: Observer<Boolean> by lazy {
        // The flag goes back to false before logout runs. A later observe in onResume gets the
        // latest value, and a stale true would log out again.
        Observer { isLoggingOut ->
            if (isLoggingOut){
                Api.onLogout.value = false
                logout()
            }
        }
    }

    /**
     * An absent key reads as Int.MIN_VALUE, so the first call stores 1. With a stored 4, the next
     * call stores 5. Any stored value of zero or below also restarts at 1.
     */
    fun incrementLoginCount(){
        val loginCount = preference.sharedPrefs.getInt("login_count", Int.MIN_VALUE)
        if (loginCount > 0) {
            preference.sharedPrefs.edit().putInt("login_count", loginCount + 1).apply()
        } else {
            preference.sharedPrefs.edit().putInt("login_count", 1).apply()
        }
    }

    fun getCurrentLoginCount() : Int {
        // Returns Int.MIN_VALUE when no login has been counted yet, so callers must treat any
        // value below 1 as "never".
        return preference.sharedPrefs.getInt("login_count", Int.MIN_VALUE)
    }
    /**
     * Renamed on the JVM because a plain getter would be getCurrentLoginCount, the same signature
     * as the function above.
     */
    val currentLoginCount @JvmName("currentLoginCountOf") get() = getCurrentLoginCount()

    val lastPushObserver : Observer<Map<String, String>?> by lazy {
        // refreshSinglePatient posts null after a refresh, and this null check makes that reset
        // skip incomingPush.
        Observer {
            if (it != null) incomingPush()
        }
    }

    fun incomingPush(){}

    private val onLogout: () -> Unit = {
        logout()
    }

    /**
     * Each emission recomputes the chat-tab badge from chatViewModel.threads, not from the emitted
     * list.
     */
    private val threadsObserver: Observer<List<ChatThread>> by lazy {
        Observer {
            chatThreadsUpdated()
        }
    }

    /**
     * Loads the message threads of one patient into threadsViewModel; the callbacks run on the
     * main looper.
     */
    fun fetchThreads(patient: Patient){
        Api.getMessages(
            patient = patient,
            apiToken = apiToken,
            onFailure = {
                showSnackbar("Error retrieving Patient Consult threads. Please try again later or contact support.")
            },
            onComplete = { threadsViewModel.updateThreads(it)},
            looper = Looper.getMainLooper()
        )
    }

    val threadsViewModel : ViewModels.PatientThreadsViewModel by lazy {
        ViewModelProvider(this).get(ViewModels.PatientThreadsViewModel::class.java)
    }

    val activityViewModel : ViewModels.activityViewModel by lazy {
        ViewModelProvider(this).get(ViewModels.activityViewModel::class.java)
    }
    /**
     * The function is renamed because its default JVM name would clash with the activityViewModel
     * property's getter. The same applies to patientViewModelOf and currentUserOf below.
     */
    @JvmName("activityViewModelOf") fun getActivityViewModel() = activityViewModel
    val currentPatientViewModel : ViewModels.SinglePatientViewModel by lazy {
        ViewModelProvider(this).get(ViewModels.SinglePatientViewModel::class.java)
    }

    fun initMsal(){}

    /**
     * No looper is passed here. setPatientList posts to the UI thread itself, so the list update
     * runs there whichever thread calls back.
     */
    fun refreshPatientList(){
        Api.getPatients(
            apiToken = apiToken,
            onFailure = {
                showSnackbar("Error retrieving Patient list. Please try again later or contact support.")
            },
            onComplete = {
                if (patientViewModel.filter == null){ // First time payload, nothing exists so create "All Patients"
                    // A default filter is built only when none exists: the "all patients" label,
                    // sorted by urgency, admitted patients, with an empty location.
                    val defaultFilter = ViewModels.PatientLiveDataViewModel.FilterStruct()
                    defaultFilter.filterName = this.getString(R.string.all_patients)
                    defaultFilter.sort = ViewModels.PatientLiveDataViewModel.Sort.URGENCY
                    defaultFilter.filterState = ViewModels.PatientLiveDataViewModel.FilterState.ADMITTED
                    defaultFilter.filterLocation = ""
                    patientViewModel.updateFilter(defaultFilter)
                }
                val currentPatient = currentPatientViewModel.patient
                if (currentPatient != null){
                    // The open patient is replaced only when exactly one entry in the new list has
                    // its id. No match or duplicates leave the old copy in place.
                    val newPatientList = it?.filter { it1 -> it1.patientId == currentPatient.patientId}
                    val singleMatch = newPatientList?.size == 1
                    if (singleMatch){
                        currentPatientViewModel.updatePatient(newPatientList!!.get(0))
                    }
                }
                setPatientList(
                    it.sortedWith(PatientBadgeComparator())
                )

            }
        )
    }

    /**
     * Does nothing when no patient is open. After a successful fetch it also clears the
     * application's last push to null, which lastPushObserver ignores.
     */
    fun refreshSinglePatient(){
        val currentPatient = currentPatientViewModel.patient
        if (currentPatient != null){
            Log.e("INFO", "REFRESHING ${currentPatient.patientId} whose name is ${currentPatient.name}")
            Api.getPatient(
                id = currentPatient.patientId.toString(),
                apiToken = apiToken,
                looper = Looper.getMainLooper(),
                onFailure = {
                    showSnackbar("Error refreshing Patient data. Please try again later or contact support.")
                },
                onComplete = {
                    Log.e("INFO", "Patient updated")
                    currentPatientViewModel.updatePatient(it)
                    photonApplication.lastPush.postValue(null)
                }
            )
        }
    }

    fun clearSinglePatient(){
        // Sets the open patient back to null, so later refreshSinglePatient calls do nothing until
        // a patient is set again.
        currentPatientViewModel.updatePatient(null)
    }

    val patientViewModel: ViewModels.PatientLiveDataViewModel by lazy {
        ViewModelProvider(this).get(ViewModels.PatientLiveDataViewModel::class.java)
    }
    @JvmName("patientViewModelOf") fun getPatientViewModel() = patientViewModel

    /**
     * Created on first use with this activity as its context.
     */
    val mEncryptionManager by lazy {
        EncryptionManager(this)
    }

    val preference: Preferences by lazy {
        Preferences(this)
    }

    /**
     * The getter gets a custom JVM name, and the lazy cast assumes the application class is
     * PhotonApplication. Any other application class makes the first access throw
     * ClassCastException.
     */
    @get:JvmName("getApplication_2")
    val photonApplication by lazy {
        application as PhotonApplication
    }

    /**
     * Built fresh from the application on every read, so a token changed elsewhere is picked up by
     * the next request.
     */
    val apiToken: ApiToken
        get() = ApiToken.fromApplication(photonApplication)

    /**
     * Resolved lazily on first use. The fragment in fragment_container must be a NavHostFragment,
     * or the cast throws.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
    }

    /**
     * Every direction animates for 200 ms and defaults to the navigation host container; a null
     * view does nothing. Without an amount, UP on an 800-pixel-tall view moves to -200, and LEFT
     * on a 900-pixel-wide view moves to -600.
     */
    fun animateContainer(dir: AnimationDirection, view: View? = binding.fragmentContainer, amount: Float? = null ){
        if (view != null){
            when(dir){
                // Puts translation, alpha and scale back to their resting values, undoing any mix
                // of earlier directions.
                AnimationDirection.RESET, AnimationDirection.IN -> {
                    view.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationY(0f)
                        .setDuration(200)
                        .setUpdateListener { }
                        .setInterpolator(OvershootInterpolator(1.5f))
                        .start()
                }
                AnimationDirection.UP -> {
                    // A given amount is negated, so passing 100 moves the view up by 100 pixels.
                    view.animate()
                        .translationY(if (amount==null) -view.height.toFloat()/4 else (amount*-1))
                        .setDuration(200)
                        .setUpdateListener { }
                        .setInterpolator(OvershootInterpolator(1f))
                        .start()
                }
                AnimationDirection.DOWN -> {
                    view.animate()
                        .translationY(amount ?: view.height.toFloat()/4)
                        .setDuration(200)
                        .setUpdateListener { }
                        .setInterpolator(OvershootInterpolator(1.5f))
                        .start()
                }
                AnimationDirection.LEFT -> {
                    view.animate()
                        .translationX(if (amount==null) -view.width.toFloat()/3*2 else (amount*-1))
                        .setDuration(200)
                        .setUpdateListener { }
                        .setInterpolator(OvershootInterpolator(1f))
                        .start()
                }
                AnimationDirection.RIGHT -> {
                    view.animate()
                        .translationX(amount ?: view.width.toFloat()/3*2)
                        .setDuration(200)
                        .setUpdateListener { }
                        .setInterpolator(OvershootInterpolator(1f))
                        .start()
                }
                AnimationDirection.OUT -> {
                    // The amount here is a scale factor and not a distance. The default 0.7
                    // shrinks the view to 70 percent on both axes.
                    view.animate()
                        .scaleX(amount ?: 0.7f)
                        .scaleY(amount ?: 0.7f)
                        .setDuration(200)
                        .setUpdateListener { }
                        .setInterpolator(OvershootInterpolator(1f))
                        .start()
                }
                AnimationDirection.ALPHA -> {
                    // The amount is the target alpha; without one the view fades to 0.7.
                    view.animate()
                        .alpha(amount ?: 0.7f)
                        .setDuration(200)
                        .setUpdateListener { }
                        .setInterpolator(OvershootInterpolator(1f))
                        .start()
                }
            }
        }
    }

    enum class AnimationDirection {
        RESET, UP, DOWN, LEFT, RIGHT, OUT, IN, ALPHA
    }

    /**
     * Stores the result in chatViewModel.threads. The threads observer reacts to
     * chatViewModel._threads, and the chat badge is recomputed from it.
     */
    fun fetchChatThreads(){
        Api.getThreads(
            apiToken = apiToken,
            onFailure = ChatThreadsFetchCallback,
            onComplete = {
                chatViewModel.threads = it
            },
            looper = Looper.getMainLooper()
        )
    }

    /**
     * On success it posts the current time to the request-update LiveData. The value differs on
     * every call, so each success registers as a new change.
     */
    fun removePatient(patientId: Int){
        Api.deletePatient(
            patientId = patientId,
            apiToken = apiToken,
            onFailure  = {
                showSnackbar("Error removing Patient from list. Please try again later or contact support.")
            },
            onComplete = { patientViewModel.get_requestUpdate().postValue(Date().time) },
            looper = Looper.getMainLooper()
        )
    }

    /**
     * Mirrors removePatient: the server call, then the same timestamp post on success.
     */
    fun addPatient(patientId: Int){
        Api.addPatient(
            byId = patientId,
            apiToken = apiToken,
            onFailure  = {
                showSnackbar("Error adding Patient to list. Please try again later or contact support.")
            },
            onComplete = { patientViewModel.get_requestUpdate().postValue(Date().time) },
            looper = Looper.getMainLooper()
        )
    }

    override fun onBackPressed() {
        // On the four top-level destinations back does nothing, so the activity is not finished.
        // Anywhere else, including a null destination, it navigates up.
        when(navController.currentDestination?.id){
            R.id.signInFragment, R.id.homeFragment, R.id.chatFragment, R.id.profileFragment -> {}
            else -> navController.navigateUp()
        }
    }

    /**
     * Picks the mode from the parent_package string resource. Any value not listed falls through
     * to DEMO.
     */
    fun getAppMode(): AppMode {

        return when (getString(R.string.parent_package)){
            "net.dalteto.android.app" -> AppMode.CLASSIC // classic
            "care.photon.app" -> AppMode.HEALTH // health
            "care.photon.steward" -> AppMode.STEWARD // steward
            "care.photon.swiss" -> AppMode.SWISS // swiss

            else -> AppMode.DEMO // demo
        }
    }

    /**
     * A null patient opens patient search, and a given patient opens a consult compose screen for
     * them. With animate on, the container first jumps 1000 dp down so it can slide up.
     * executePendingTransactions attaches the fragment before the slide starts.
     */
    fun showCompose(patient: Patient? = null, animate: Boolean = true){
        binding.composeContainer.visibility = View.VISIBLE
        if (animate)  binding.composeContainer.translationY = 1000.toPx
        val fragment = if (patient == null) FindAPatientFragment() else ComposePatientConsultFragment(patient)
        supportFragmentManager.beginTransaction().add(binding.composeContainer.id, fragment).commit()
        supportFragmentManager.executePendingTransactions()

        binding.composeContainer.animate()
            .setUpdateListener { }
            .translationY(0f)
            .setDuration(200)
            .start()
    }

    /**
     * Unlike showCompose, animation is off by default, so the container slides to 0 from whatever
     * translation it already has.
     */
    fun showChatCompose(animate: Boolean = false){
        binding.composeContainer.visibility = View.VISIBLE
        if (animate)  binding.composeContainer.translationY = 1000.toPx
        val fragment = ComposeChatFragment()
        supportFragmentManager.beginTransaction().add(binding.composeContainer.id, fragment).commit()
        supportFragmentManager.executePendingTransactions()

        binding.composeContainer.animate()
            .setUpdateListener { }
            .translationY(0f)
            .setDuration(200)
            .start()
    }

    /**
     * The listener runs on every frame, and the fragment in the container is removed only on the
     * frame where the fraction reaches 1. The container stays VISIBLE after the slide.
     */
    fun dismissSlideupFragment(){
        binding.composeContainer.animate()
            .translationY(1000.toPx)
            .setUpdateListener {
                if (it.animatedFraction >= 1f) {
                    supportFragmentManager.findFragmentById(binding.composeContainer.id)?.let {
                        supportFragmentManager.beginTransaction().remove(it).commit()
                    }
                }
            }
            .setDuration(200)
            .start()
    }

    /**
     * Always starts the container 1000 dp below its place, whatever its earlier position was.
     */
    fun loadAttachment(attachmentType: Int, authenticatedUrl: String){
        binding.composeContainer.visibility = View.VISIBLE

        binding.composeContainer.translationY = 1000.toPx
        val fragment = AttachmentViewerFragment.newInstance(attachmentType, authenticatedUrl)
        supportFragmentManager.beginTransaction().add(binding.composeContainer.id, fragment).commit()
        supportFragmentManager.executePendingTransactions()

        binding.composeContainer.animate()
            .setUpdateListener { }
            .translationY(0f)
            .setDuration(200)
            .start()
    }

    fun chatThreadsUpdated(){
        // Counts threads with a positive badge number. A null thread list counts as zero, which
        // removes the badge.
        val news = chatViewModel.threads?.count { it.badgeNumber > 0 } ?: 0
        val hasThreads = news > 0

        // getOrCreateBadge shows a badge without a number; the count itself is never put on it.
        if (hasThreads)  binding.bottomNavigation.getOrCreateBadge(R.id.chatFragment)
        else binding.bottomNavigation.removeBadge(R.id.chatFragment)
    }

    fun setLoading(value: Boolean){
        if (value){
            binding.loadingOverlay.visibility = View.VISIBLE
        } else {
            binding.loadingOverlay.visibility = View.GONE
        }
    }


    /**
     * Open so that subclasses can override it. A null user does nothing, so badges stay as they
     * were. A null badge count is treated as 0, and the home badge shows when either count is
     * above zero.
     */
    open fun currentUserUpdated(user: User?){
        if (user != null) {
            _e(this, "CURRENT USER UPDATED SDK: ${Build.VERSION.SDK_INT}")
            val showMessageDot = (( user.patientBadgeNumber ?: 0 ) > 0) || (( user.messageBadgeNumber ?: 0 ) > 0)
            if (showMessageDot) {
                binding.bottomNavigation.getOrCreateBadge(R.id.homeFragment)
            } else {
                binding.bottomNavigation.removeBadge(R.id.homeFragment)
            }

            // From Android 13, notification posting needs a runtime permission, so the token is
            // registered only once it is granted. Older versions register at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter
                    .withContext(this)
                    .withPermission(Manifest.permission.POST_NOTIFICATIONS)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(p0: PermissionGrantedResponse?) {
                            registerPushToken()
                        }

                        override fun onPermissionDenied(p0: PermissionDeniedResponse?) {
                            showSnackbar("Error gaining permissions for push notifications. Please try again later or contact support.", LENGTH_LONG)
                        }

                        // No rationale is shown; the request simply goes on.
                        override fun onPermissionRationaleShouldBeShown(
                            p0: PermissionRequest?,
                            p1: PermissionToken?
                        ) { p1?.continuePermissionRequest() }
                    })
                    .check()
            } else {
                _e(this, "PUSH FOR UNDER 13")
                registerPushToken()
            }

        }
    }


    /**
     * Backed by the application-wide userAppViewModel, so the user survives this activity and is
     * shared with anything else that reads that view model.
     */
    var currentUser: User?
        set(it) {
            photonApplication.userAppViewModel.user = it
        }
        get() = photonApplication.userAppViewModel.user
    @JvmName("currentUserOf") fun getCurrentUser() = currentUser

    /**
     * A null list is dropped, and the view model is left unchanged.
     */
    fun setPatientList(it: List<Patient>?) {
        runOnUiThread {
            if (it != null) patientViewModel.updatePatients(it)
        }
    }

    fun getPatientList() = patientViewModel.patientList

    /**
     * Returns the first patient with the id. It returns null when the list is null or has no
     * match.
     */
    fun patientLookup(patientId: Int): Patient?{
        return getPatientList()?.find { it.patientId == patientId }
    }

    /**
     * Registration goes ahead with the saved push_token even when the token request failed. The
     * error is shown only when that request fails and no token is saved.
     */
    fun registerPushToken(){
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful && preference.get("push_token", "").isEmpty()) {
                    showSnackbar("Error getting token for push notifications. Please try again later or contact support.", LENGTH_LONG)
                    return@OnCompleteListener
                }
                // The token is read only after checking isSuccessful, because reading task.result
                // on a failed task throws. Without it, the token FCMManager.onNewToken kept is sent.
                val token = if (task.isSuccessful) task.result else preference.get("push_token", "")
                _e(this,"Token: $token")
                // The token travels in a Ref.ObjectRef, a mutable holder the success handler
                // receives.
                Api.registerNotificationsToken(apiToken.devToken, token, ApiToken.fromApplication(photonApplication), Looper.getMainLooper(),
                    PushTokenErrorHandler(this),
                    PushTokenSuccessHandler(this, Ref.ObjectRef<String>().apply { element = token })
                )

            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _e(this, "THIS IS ON CREATE OF ROOTACTIVITY")

        if (!BuildConfig.DEBUG) {
            // Block screenshots and screen recording outside debug builds
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Runs before the binding is inflated, and only when getAppMode returns STEWARD.
        if (getAppMode() == AppMode.STEWARD) initMsal()

        binding = ActivityRootBinding.inflate(layoutInflater)
        val view = binding.root

        // All four observers are bound to this activity's lifecycle, so LiveData delivers to them
        // only while it is at least started. By then the binding below is set.
        photonApplication.lastPush.observe(this, lastPushObserver)

        photonApplication.userAppViewModel.get_user().observe(this, userChangeObserver)

        patientViewModel.get_patientList().observe(this, patientListObserver)

        chatViewModel._threads.observe(this, threadsObserver)

        val navView = binding.bottomNavigation
        navView.setupWithNavController(navController)
        fragContainer = binding.fragmentContainer
        // Every destination change hides the loading overlay. This is what clears the overlay that
        // logout shows when sign-in is reached.
        navController.addOnDestinationChangedListener { controller, destination, args ->
            setLoading(false)
            if (
                destination.id == R.id.signInFragment
                || destination.id == R.id.termsFragment
                || destination.id == R.id.patientLabGraphFragment
                || destination.id == R.id.userStatusFragment
                || destination.id == R.id.notificationSchedulesFragment
                || destination.id == R.id.editNotificationScheduleFragment
                || destination.id == R.id.patientNotificationSettingsFragment
                || destination.id == R.id.patientHandoffAndRemoveFragment
                || destination.id == R.id.patientPCPOptionsFragment
                || destination.id == R.id.patientMonospaceViewerFragment
                || destination.id == R.id.patientVitalsFragment
                || destination.id == R.id.chatDetailFragment
                || destination.id == R.id.patientPDFFragment
                || destination.id == R.id.patientRadiologyFragment
                || destination.id == R.id.patientFlipbookFragment
                || destination.id == R.id.patientCardiologyFragment
                || destination.id == R.id.patientRadiologyReportsFragment
                || destination.id == R.id.patientTranscriptionAndNotesFragment
                || destination.id == R.id.patientLabsFragment
                || destination.id == R.id.patientChatDetailFragment
                || destination.id == R.id.networkInviteFragment
                || destination.id == R.id.patientHomeFragment
                || destination.id == R.id.patientDemographicsFragment
                ) {
                // On the listed destinations the bottom bar is hidden; everywhere else it is
                // shown. Visibility is only written when it actually changes.
                if (binding.bottomNavigation.visibility == View.VISIBLE) binding.bottomNavigation.visibility = View.GONE
            } else {
                if (binding.bottomNavigation.visibility == View.GONE) binding.bottomNavigation.visibility = View.VISIBLE
            }


        }
        setContentView(view)
    }

    private lateinit var fragContainer : FragmentContainerView

    /**
     * Removes exactly the instances registered in onCreate, then calls super.
     */
    override fun onDestroy() {
        photonApplication.lastPush.removeObserver(lastPushObserver)
        photonApplication.userAppViewModel.get_user().removeObserver(userChangeObserver)
        patientViewModel.get_patientList().removeObserver(patientListObserver)
        chatViewModel._threads.removeObserver(threadsObserver)
        super.onDestroy()
    }

    /**
     * An action id that the current destination cannot resolve makes navigate throw
     * IllegalArgumentException. It is caught and dropped, so the call does nothing.
     */
    fun navigate(idOfGraphAction: Int, args: Bundle? = null){
        try {
            navController.navigate(idOfGraphAction, args)
        } catch (e: IllegalArgumentException) {

        }
    }

    /**
     * Callbacks come on the main executor, wrapped in BiometricAuthCallback. A negative button is
     * set, so device-credential fallback is not offered by this prompt.
     */
    fun verifyBiometrics(callback: BiometricCallback){
        val executor = ContextCompat.getMainExecutor(this)
        val biometricPrompt = BiometricPrompt(this, executor, BiometricAuthCallback(callback))

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(this.getString(R.string.biometric_authentication))
            .setDescription(this.getString(R.string.please_confirm_with_your_biometric_device))
            .setNegativeButtonText(this.getString(R.string.cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    override fun onResume() {
        super.onResume()
        // Register callbacks with the observer to be invoked
        Api.onLogout.observe(this, logoutObserver)
    }

    override fun onPause() {
        super.onPause()
        // Unregister the listeners so our callbacks are no longer
        // invoked.
        Api.onLogout.removeObserver(logoutObserver)
    }

    /**
     * Shows the loading overlay and clears the stored auth token before navigating. The
     * destination listener hides the overlay again.
     */
    fun logout(){
        setLoading(true)
        autologout = true
        photonApplication.userAppViewModel.authToken = ""
        navController.navigate(R.id.signInFragment, null)
    }

    /**
     * Request codes for the results handled in onActivityResult; only SELECT_PICTURE has a branch
     * that does anything.
     */
    val REQUEST_IMAGE_CAPTURE: Int = 51862
    val SELECT_PICTURE = 31582

    fun pickMediaFiles(){
        // A single openable file is requested. The type string is widened, and EXTRA_MIME_TYPES
        // narrows it back to images and videos.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/* video/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

        val mimeTypes = arrayOf("image/*", "video/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        resultLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, so it is in place before the activity starts, as the
     * Activity Result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onLauncherResult(result)
    }

    fun onLauncherResult(result: ActivityResult){
        // Cancelled or failed results are ignored. Each picked URI goes through
        // addAttachmentToList on the calling thread.
        if (result.resultCode == Activity.RESULT_OK) {
            // ClipData means multiple files were picked.
            val clipData = result.data?.clipData
            if (clipData != null) {

                for (i in 0 until clipData.itemCount) {
                    val clipDataItem = clipData.getItemAt(i)
                    val srcUri = clipDataItem.uri
                    addAttachmentToList(srcUri)
                }
            } else { // We only have one item selected, which will be a
                // normal Uri, so no need to iterate.
                result.data?.data?.let {
                    addAttachmentToList(it)
                }
            }
        }
    }
    /**
     * currentPhotoPath must have been set by makeTempFile in this activity instance, because
     * reading the lateinit property otherwise throws. The camera writes to the EXTRA_OUTPUT URI,
     * so the attachment is built from that path.
     */
    fun onCameraResult(result: ActivityResult){
        val data = result.data?.data
        if (result.resultCode == Activity.RESULT_OK) {
            if (data != null && data.scheme == "file"){
                val fFile = data.toFile()
                val dataFile = File(getExternalFilesDir(DIRECTORY_PICTURES), "photonplus_upload.mp4")
                // The FileProvider authority is the parent_package string plus ".fileprovider",
                // and a provider with that authority has to exist for getUriForFile to work.
                val authorities = "${getString(R.string.parent_package)}.fileprovider"
                val localPicturePath: Uri = FileProvider.getUriForFile(this, authorities, currentPhotoPath.toFile())
                if (fFile.exists()){
                    fFile.renameTo(dataFile)
                }

                addAttachmentToList(localPicturePath)

            } else {
                val authorities = "${getString(R.string.parent_package)}.fileprovider"
                val localPicturePath: Uri = FileProvider.getUriForFile(this, authorities, currentPhotoPath.toFile())
                addAttachmentToList(localPicturePath)
            }
        }
    }

    /**
     * The camera is launched only if the temp file was created. An IOException is logged, and
     * nothing happens after that.
     */
    fun openCamera(){
        _e(this,"can I open pls?")
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        _e(this,"no rly pls?")
            // Create the File where the photo should go
            val photoFile: File? = try {
                makeTempFile()
            } catch (ex: IOException) {
                _e(this,"Couldn't make picture file")
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                val authorities = "${getString(R.string.parent_package)}.fileprovider"
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    authorities,
                    it
                )
                _e(this,"make picture intent launch")
                // The camera writes the full picture to this content URI, which onCameraResult
                // later rebuilds from currentPhotoPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraLauncher.launch(takePictureIntent)
            }
    }

    private fun makeTempFile(): File {
        // createTempFile puts random characters between the prefix and the ".png" suffix, so each
        // capture gets its own file. The file URI is kept in currentPhotoPath.
        val tempPhoto = File.createTempFile("photonplus_upload", ".png", getExternalFilesDir(DIRECTORY_PICTURES))
        currentPhotoPath = Uri.fromFile(tempPhoto)
        return tempPhoto
    }

    /**
     * Also registered at construction, like resultLauncher.
     */
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onCameraResult(result)}

    fun createImageFile(): File = File.createTempFile("photonplus_upload", ".temp", getExternalFilesDir(DIRECTORY_PICTURES))

    public fun getTempFileUri(): Uri? {
        // Returns the first file in the pictures directory whose name contains
        // "photonplus_upload". File.listFiles gives no order, so with several such files the one
        // returned is arbitrary. It returns null when there is none or the directory is
        // unavailable.
        val file = getExternalFilesDir(DIRECTORY_PICTURES)?.listFiles { thefile -> thefile.name.contains("photonplus_upload") }?.firstOrNull()
        return if (file != null){
            Uri.fromFile(file)
        } else null
    }

    /**
     * Uses the request-code API, and its result reaches onActivityResult with SELECT_PICTURE.
     */
    fun openImageChooser() {
        val galleryIntent = Intent()
        galleryIntent.type = "image/*"
        galleryIntent.action = Intent.ACTION_GET_CONTENT

        // Start the Intent
        startActivityForResult(Intent.createChooser(galleryIntent, "Select Media"), SELECT_PICTURE)
    }

    fun openCameraOrGalleryChoice(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val cameraOrGalleryView: View = LayoutInflater.from(this).inflate(R.layout.dialog_camera_or_gallery, null)
        dialog.setContentView(cameraOrGalleryView)
        // The dialog fills the screen on a transparent background, so the layout's own background
        // view is the part outside the buttons.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val cameraButton = cameraOrGalleryView.findViewById<CardView>(R.id.open_camera)
        val galleryButton = cameraOrGalleryView.findViewById<CardView>(R.id.open_gallery)
        val cameraOrGalleryBackground = cameraOrGalleryView.findViewById<View>(R.id.background)


        // Tapping outside the two cards closes the dialog without any choice.
        cameraOrGalleryBackground.setOnClickListener { dialog.dismiss() }

        cameraButton.setOnClickListener {
            dialog.dismiss()

            val cameraPermissionDeniedMessage = "Photon+ requires the Camera and Storage permission to send media from your camera. We remove the photo from your device after sending."

            // Only CAMERA is requested. CameraPermissionListener receives the clicked view, the
            // message in a Ref holder and this activity.
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.CAMERA
                ).withListener(CameraPermissionListener(it, Ref.ObjectRef<String>().apply { element = cameraPermissionDeniedMessage }, this)).check()
        }

        galleryButton.setOnClickListener {
            dialog.dismiss()
           openMediaChooser()
        }

        dialog.show()
    }

    fun openMediaChooser(){
        pickMediaFiles()
    }

    /**
     * Images and videos are read fully into memory and Base64-encoded with DEFAULT flags, which
     * insert line breaks. Anything that is neither is only logged.
     */
    public fun addAttachmentToList(selectedImageUri: Uri){
        if (isImageFile(selectedImageUri, this)){
            val bytes = readBytes(this, selectedImageUri)
            val encoded = Base64.encodeToString(bytes, 0, bytes?.size ?: 0, Base64.DEFAULT)
            activityViewModel.addAttachment(selectedImageUri, encoded, MediaType.PHOTO.value)
        } else if (isVideoFile(selectedImageUri, this)) {
            // Durations up to 60000 pass and longer ones are refused; for example, 45000 is added
            // and 61000 shows the "too long" snackbar.
            if (getMediaDuration(selectedImageUri,this ) <= 60000){
                val bytes = readBytes(this, selectedImageUri)
                val encoded = Base64.encodeToString(bytes, 0, bytes?.size ?: 0, Base64.DEFAULT)
                activityViewModel.addAttachment(selectedImageUri, encoded, MediaType.VIDEO.value)
            } else {
                Snackbar.make(binding.root, "Attachment Video is too long. Maximum video length is 60 seconds.", LENGTH_LONG)
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                    .setBackgroundTint(ContextCompat.getColor(this, R.color.red))
                    .show()
            }
        } else _e(this, "Unknown File!")
    }

    /**
     * The stream is closed by use. It returns null when the resolver gives no stream for the URI.
     */
    private fun readBytes(context: Context, uri: Uri): ByteArray? = context.contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is handled on a new thread, so reading and encoding the file stays off the
        // main thread. super is called at once, without waiting for that work.
        Thread {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == SELECT_PICTURE) {
                    // Get the url of the image from data
                    data?.data?.let { addAttachmentToList(it) }
                } else if (requestCode == REQUEST_IMAGE_CAPTURE) {

                }
            }
        }.start()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The modes getAppMode can return, with DEMO as the fallback.
     */
    enum class AppMode  {
        DEMO, CLASSIC, SWISS, HEALTH, STEWARD
    }
}
