/*
 * Shows the current user's profile and sends each edit to the server through Api.updateUser. The
 * user LiveData drives userUpdated, which fills the fields and, once per view, attaches text
 * watchers that record changed fields in the ViewModel's pendingChanges map until Save sends them.
 * Avatar uploads come from the activity's attachments LiveData, observed only between onResume and
 * onPause. Session timeout, call availability and photo are each sent at once, and every success
 * asks the activity for a user refresh, which calls userUpdated again. The binding is only valid
 * from onCreateView to onDestroyView, so late network callbacks check _binding first.
 */
package care.photon.photonplus.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.databinding.FragmentMyProfileBinding
import care.photon.photonplus.databinding.LayoutProfileTimeoutBinding
import care.photon.photonplus.models.api.requests.GenericFieldRequestBody
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.Api
import care.photon.photonplus.net.ApiCall
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.afterTextChanged
import care.photon.photonplus.util.bundleOf
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.openAppRating

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.snackbar.Snackbar

import java.text.SimpleDateFormat
import java.util.Date

class ProfileFragment : RootFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; the non-null binding getter throws outside
     * that span.
     */
    private var _binding: FragmentMyProfileBinding? = null
    /**
     * userUpdated runs on every user emission, so this keeps each field to a single watcher per
     * view. onDestroyView resets it so a new view gets its own watchers.
     */
    private var textWatchersAdded = false
    private val binding get() = _binding!!

    /**
     * Scoped to the fragment through ViewModelProvider(this), so queued edits outlive a view
     * rebuild.
     */
    class ProfileViewModel() : ViewModel() {
        /**
         * Keyed by the GenericFieldRequestBody field constant, so each field holds at most one
         * queued value and a later edit replaces the earlier one.
         */
        var pendingChanges: MutableMap<Int, GenericFieldRequestBody> = mutableMapOf()
    }

    /**
     * Lazy so the provider is only asked after the fragment exists.
     */
    val localViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    /**
     * Held as one lazy instance so removeObserver in onDestroyView gets the same object that
     * observe registered.
     */
    val userObserver: Observer<User?> by lazy {
        Observer<User?> {
            userUpdated()
        }
    }

    val attachmentObserver: Observer<Map<Uri, Pair<Int, String>>> by lazy {
        Observer<Map<Uri, Pair<Int, String>>> {
            // Elvis binds tighter than the comparison, so this reads (size or 0) > 0. A null or
            // empty map, such as the one left by clearAttachments, triggers no upload.
            if ((it?.size ?: 0 > 0)) {
                sendAttachment()
            }
        }
    }

    /**
     * Uploads only the newest attachment, the last value in the map. Its String half is sent as
     * the avatar field. On success the attachments are cleared, so the observer's next emission is
     * empty and does not upload again.
     */
    fun sendAttachment() {
        _activity.activityViewModel.attachments?.values?.lastOrNull()?.let {
            Api.updateUser(GenericFieldRequestBody(GenericFieldRequestBody.avatar, it.second), apiToken, Looper.getMainLooper(), { error ->
                _activity.showSnackbar("Error updating profile photo. Please try again later or contact support.")
            }, {
                _activity.activityViewModel.clearAttachments()
                requestUserRefresh()
            }, ApiCall.Method.PUT)
        }
    }

    override fun onResume() {
        super.onResume()

        // Observed with the activity as lifecycle owner, which would keep it alive past this
        // fragment. onPause removes it so uploads only start while this screen is showing.
        _activity.activityViewModel._attachments.observe(_activity, attachmentObserver)
    }

    override fun onPause() {
        super.onPause()
        _activity.activityViewModel._attachments.removeObserver(attachmentObserver)
    }

    /**
     * Called for every emission of the observed user. It clears the loading state that
     * updateUserTimeout sets, then copies the user's values into the views.
     */
    fun userUpdated() {
        _activity.setLoading(false)

        // On the first call setText runs before any watcher is attached. On later calls it fires
        // the watcher, which compares the text with currentUser and drops the pending entry when
        // they match.
        binding.nameEntry.setText(currentUser?.fullName?.capitalizeEachWord())
        if (!textWatchersAdded) binding.nameEntry.afterTextChanged {
            if (it != currentUser?.fullName) {
                binding.nameIndicator.visibility = View.VISIBLE
                // The value is queued before the checks below, so an empty or single-word name
                // still goes into pendingChanges. The error text only marks the field.
                localViewModel.pendingChanges.put(GenericFieldRequestBody.name, GenericFieldRequestBody(GenericFieldRequestBody.name, it.capitalizeEachWord()))
            } else {
                binding.nameIndicator.visibility = View.INVISIBLE
                localViewModel.pendingChanges.remove(GenericFieldRequestBody.name)
            }
            if (it.isEmpty()) {
                binding.nameEntry.error = "Cannot be empty"
            } else if (!it.contains(" ")) {
                binding.nameEntry.error = "Please enter your full name"
            } else {
                binding.nameEntry.error = null
            }
        }

        binding.usernameEntry.setText(currentUser?.userName)
        if (!textWatchersAdded) binding.usernameEntry.afterTextChanged {
            if (it != currentUser?.userName) {
                binding.usernameIndicator.visibility = View.VISIBLE
                localViewModel.pendingChanges.put(GenericFieldRequestBody.userName, GenericFieldRequestBody(GenericFieldRequestBody.userName, it))
            } else {
                binding.usernameIndicator.visibility = View.INVISIBLE
                localViewModel.pendingChanges.remove(GenericFieldRequestBody.userName)
            }
            if (it.isEmpty()) {
                binding.usernameEntry.error = "Cannot be empty"
            } else {
                binding.usernameEntry.error = null
            }
        }

        binding.emailEntry.setText(currentUser?.email)
        if (!textWatchersAdded) binding.emailEntry.afterTextChanged {
            if (it != currentUser?.email) {
                binding.emailIndicator.visibility = View.VISIBLE
                localViewModel.pendingChanges.put(GenericFieldRequestBody.email, GenericFieldRequestBody(GenericFieldRequestBody.email, it))
            } else {
                binding.emailIndicator.visibility = View.INVISIBLE
                localViewModel.pendingChanges.remove(GenericFieldRequestBody.email)
            }
            if (it.isEmpty()) {
                binding.emailEntry.error = "Cannot be empty"
            } else if (!it.contains("@") || !it.contains(".")) {
                binding.emailEntry.error = "Invalid Email Address"
            } else {
                binding.emailEntry.error = null
            }
        }

        binding.phoneEntry.setText(currentUser?.phoneNumber)
        if (!textWatchersAdded) binding.phoneEntry.afterTextChanged {
            if (it != currentUser?.phoneNumber) {
                binding.phoneIndicator.visibility = View.VISIBLE
                localViewModel.pendingChanges.put(GenericFieldRequestBody.phone, GenericFieldRequestBody(GenericFieldRequestBody.phone, it))
            } else {
                binding.phoneIndicator.visibility = View.INVISIBLE
                localViewModel.pendingChanges.remove(GenericFieldRequestBody.phone)
            }

            if (it.isEmpty()) {
                binding.phoneEntry.error = "Cannot be empty"
            } else {
                binding.phoneEntry.error = null
            }
        }

        // Set only after all four watchers are attached, so a second call skips every block above.
        textWatchersAdded = true

        (currentUser?.sessionExpiration ?: 0).let {
            // Display minutes if below 1 hr
            if (it < 60) {
                // Whole hours are shown using integer division, so 180 gives 3 and 90 gives 1.
                // Every popup option at or above 60 is a whole number of hours.
                binding.timeoutLabel.text = kotlin.String.format("%s %s", it, getString(R.string.minutes))
            } else binding.timeoutLabel.text = kotlin.String.format("%s %s", it / 60, getString(R.string.hours))
        }

        binding.statusLabel.text = currentUser?.getShiftTypeText(_activity)

        // The checked state is set before this bind's listener is attached. On the first bind,
        // showing the stored value therefore sends no request.
        binding.acceptCalls.isChecked = currentUser?.acceptCalls ?: false
        binding.acceptCalls.setOnCheckedChangeListener { _, checked ->
            Api.updateUser(GenericFieldRequestBody(GenericFieldRequestBody.acceptCalls, checked.toString()), apiToken, Looper.getMainLooper(), { error ->
                _activity.showSnackbar("Error updating call availability. Please try again later or contact support.")
            }, {
                requestUserRefresh()
            }, ApiCall.Method.PUT)
        }


        // The URL is the base URL and avatarUrl joined by '/'. The signature is the current time,
        // so Glide's cache key differs on every bind and a replaced photo is fetched again.
        Glide.with(binding.avatar)
                .load(kotlin.String.format("%s/%s", NetworkingConstants.BASE_URL, currentUser?.avatarUrl))
                .signature(ObjectKey(Date().time))
                .into(binding.avatar)

        binding.resetPassword.setOnClickListener {
            Api.resetPassword(
                currentUser?.email ?: "",
                    Looper.getMainLooper(),
                    { _ ->
                        _activity.showSnackbar("Error resetting password. Please try again later or contact support.")
                    }) {
                        // The response can arrive after onDestroyView. Returning from the callback
                        // lambda skips the snackbar when the view is gone.
                        val binding = _binding ?: return@resetPassword
                        Snackbar.make(binding.resetPassword, "Your new temporary password has been sent to your email address. Please check your email and log in.", Snackbar.LENGTH_LONG).setBackgroundTint(ContextCompat.getColor(_activity, R.color.photon_blue))
                                .setTextColor(ContextCompat.getColor(_activity, R.color.white))
                                .show()
                    }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        // The root is read through the non-null getter right after inflation, while _binding is
        // set.
        val root: View = binding.root

        // Bound to the activity's lifecycle, so onDestroyView must remove it. Otherwise a later
        // emission would run userUpdated with _binding null.
        _activity.photonApplication.userAppViewModel._user.observe(_activity, userObserver)

        binding.appVersion.text = String.format("%s %s", getString(R.string.version), "5.0.3")

        // Swaps the version text for the build text. It stays that way until the view is inflated
        // again.
        binding.appVersion.setOnClickListener {
            binding.appVersion.text = String.format("%s %s", getString(R.string.build), "0.0.49")
        }


        binding.submitFeedback.setOnClickListener {
            val sdf = SimpleDateFormat("MMM d, yyyy")
            val date = Date()

            val i = Intent(Intent.ACTION_SEND).apply {
                type = "plain/text"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                // The subject is the feedback subject string, then " | ", then today's date
                // formatted by the pattern above.
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject_line) + " | " + sdf.format(date))
                putExtra(Intent.EXTRA_TEXT, getString(R.string.email_feedback_prefilled))
            }
            _activity.startActivity(Intent.createChooser(i, "Send Email..."))
        }

        binding.rateOnGooglePlay.setOnClickListener {
            openAppRating(_activity)
        }

        // The container and its label both open the same status screen.
        binding.statusContainer.setOnClickListener {
            _activity.navigate(R.id.action_profileFragment_to_userStatusFragment)
        }
        binding.statusLabel.setOnClickListener {
            _activity.navigate(R.id.action_profileFragment_to_userStatusFragment)
        }

        binding.logout.setOnClickListener {
            _activity.logout()
        }

        binding.save.setOnClickListener {
            var failed = false
            // The button is disabled only when something is queued. With nothing pending it stays
            // enabled and no request is sent.
            binding.save.isEnabled = localViewModel.pendingChanges.isEmpty()
            // Each pending field goes out as its own PUT. Every success shows a snackbar and
            // requests a refresh, and the first answer re-enables the button.
            localViewModel.pendingChanges.entries.forEach { change ->
                Api.updateUser(change.value, apiToken, Looper.getMainLooper(), { error ->
                    failed = true
                    // The view may be gone when the answer arrives, so this returns from the
                    // callback instead of touching a null binding.
                    val binding = _binding ?: return@updateUser
                    binding.save.isEnabled = true
                    Snackbar.make(binding.save, "Error saving profile details. Please try again later or contact support.", Snackbar.LENGTH_LONG).setBackgroundTint(ContextCompat.getColor(_activity, R.color.photon_blue))
                            .setTextColor(ContextCompat.getColor(_activity, R.color.white))
                            .show()
                }, {
                    // The refresh is requested before the view check, so it happens even after the
                    // view is destroyed.
                    requestUserRefresh()
                    val binding = _binding ?: return@updateUser
                    Snackbar.make(binding.save, "Successfully saved Profile information.", Snackbar.LENGTH_SHORT).setBackgroundTint(ContextCompat.getColor(_activity, R.color.photon_blue))
                            .setTextColor(ContextCompat.getColor(_activity, R.color.white))
                            .show()
                    binding.save.isEnabled = true
                }, ApiCall.Method.PUT)
            }
            // A new map replaces the old one once every request has its value. The watchers read
            // localViewModel.pendingChanges on each change, so later edits go into the new map. A
            // field whose request fails is not queued again unless it is edited again.
            localViewModel.pendingChanges = mutableMapOf()
        }

        binding.avatar.setOnClickListener {
            openImageSelector()
        }

        binding.changePhoto.setOnClickListener {
            openImageSelector()
        }

        binding.timeout.setOnClickListener {
            showTimeoutPopup(binding.save)
        }
        binding.timeoutLabel.setOnClickListener {
            showTimeoutPopup(binding.save)
        }

        binding.notificationSchedules.setOnClickListener {
            _activity.navigate(R.id.action_profileFragment_to_notificationSchedulesFragment)
        }

        binding.notificationsForAllPatients.setOnClickListener {
            val args = bundleOf(Pair("all_patients", true))
            _activity.navigate(R.id.action_profileFragment_to_patientNotificationSettingsFragment, args)
        }

        return root
    }

    fun openImageSelector() {
        _activity.openImageChooser()
    }

    fun requestUserRefresh() {
        _activity.requestUserUpdate()
    }

    /**
     * The popup is focusable, so tapping outside dismisses it. The profile content slides left
     * while it is shown and is reset by the dismiss listener.
     */
    fun showTimeoutPopup(view: View) {
        val popupBinding = LayoutProfileTimeoutBinding.inflate(LayoutInflater.from(view.context))
        val popup = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Gives the popup layout the current user through its data-binding variable.
        popupBinding.user = currentUser

        popupBinding.minutes5.setOnClickListener {
            updateUserTimeout(5)
            popup.dismiss()
        }

        popupBinding.minutes10.setOnClickListener {
            updateUserTimeout(10)
            popup.dismiss()
        }

        popupBinding.minutes15.setOnClickListener {
            updateUserTimeout(15)
            popup.dismiss()
        }

        popupBinding.minutes30.setOnClickListener {
            updateUserTimeout(30)
            popup.dismiss()
        }

        popupBinding.minutes45.setOnClickListener {
            updateUserTimeout(45)
            popup.dismiss()
        }

        popupBinding.hour1.setOnClickListener {
            updateUserTimeout(60)
            popup.dismiss()
        }

        popupBinding.hour3.setOnClickListener {
            // Values are passed in minutes, so three hours is 180.
            updateUserTimeout(60*3)
            popup.dismiss()
        }

        popupBinding.hour8.setOnClickListener {
            updateUserTimeout(60*8)
            popup.dismiss()
        }

        popup.setOnDismissListener {
            _activity.animateContainer(RootActivity.AnimationDirection.RESET, binding.profileContent)
        }

        // Anchored below the given view; both timeout controls pass the Save button.
        popup.showAsDropDown(view)

        _activity.animateContainer(RootActivity.AnimationDirection.LEFT, binding.profileContent)
    }

    /**
     * The loading state turned on here is cleared on error. On success it is cleared in
     * userUpdated once the refreshed user is emitted.
     */
    fun updateUserTimeout(durationInMinutes: Number) {
        _activity.setLoading(true)

        Api.updateUser(GenericFieldRequestBody(GenericFieldRequestBody.expiration, durationInMinutes.toString()), apiToken, Looper.getMainLooper(), { error ->
            _activity.setLoading(false)
            _activity.showSnackbar("Error updating Session Timeout. Please try again later or contact support.")
        }, {
            requestUserRefresh()
        }, ApiCall.Method.PUT)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the same lazy observer instance registered in onCreateView. The flag reset lets
        // the next view attach its own watchers.
        _activity.photonApplication.userAppViewModel._user.removeObserver(userObserver)
        _binding = null
        textWatchersAdded = false
    }

    companion object {
        val TAG = "HomeFragment"
    }
}
