/*
 * Shows the signed-in user's availability status and lets them change it: type 0 is available,
 * type 1 is unavailable for some hours and type 2 is on vacation until a date. A user LiveData
 * observer calls userUpdated, which redraws the screen from the current user. Popups and buttons
 * build or change a UserStatus and pass it to updateStatus. When the Api call succeeds, the
 * activity refreshes the user, so the screen is redrawn through the same observer. The shared flag
 * localViewModel.isEditingStatus picks between the editing layout and the summary layout. The
 * binding is usable only between onCreateView and onDestroyView, which is also when the observer
 * is registered.
 */
package care.photon.photonplus.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.databinding.FragmentUserStatusBinding
import care.photon.photonplus.databinding.LayoutStatusHoursOffBinding
import care.photon.photonplus.databinding.LayoutStatusOptionsBinding
import care.photon.photonplus.models.api.requests.UserStatus
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.getMinutesBetweenDates
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.round
import kotlin.math.roundToInt
import org.threeten.bp.ZonedDateTime

class UserStatusFragment : RootFragment() {
    companion object {
        val TAG = "HomeFragment"
    }

    /**
     * Backing field for the view binding; null before onCreateView and after onDestroyView.
     */
    private var _binding: FragmentUserStatusBinding? = null

    /**
     * Non-null accessor for the binding; it throws if used while _binding is null, so use it only
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Formats the vacation return date as month and day without leading zeros plus a four-digit
     * year, using the default locale and time zone.
     */
    val dateSDF = SimpleDateFormat("M/d/yyyy")

    /**
     * Holds the editing flag in a ViewModel scoped to this fragment, so the flag outlives
     * recreation of the fragment's view.
     */
    class UserStatusViewModel : ViewModel() {
        // Set to true when the user picks unavailable or vacation in the status popup, and cleared
        // by the save button; userUpdated reads it to choose the layout.
        var isEditingStatus: Boolean = false
    }

    /**
     * Lazy, so observe and removeObserver both get the same Observer instance; removeObserver only
     * detaches the exact instance that was registered.
     */
    val userObserver by lazy {
        Observer<User> {
            userUpdated()
        }
    }

    /**
     * Does nothing when there is no current user; otherwise it clears loading and sets visibility,
     * labels and click handlers for every status control from scratch on each user change.
     */
    fun userUpdated(){
        getCurrentUser()?.let {user->
            get_activity().setLoading(false)
            // Reset on every update because the summary branch for types 1 and 2 clears this
            // listener; re-adding it here lets the popup open again after the status changes.
            binding.statusContainer.setOnClickListener {
                showStatusPopupView(binding.popupMarker)
            }
            // Editing layout: the "available" button is hidden and, for types 1 and 2, the date
            // and note editors plus the save button are shown.
            if(localViewModel.isEditingStatus){
                binding.available.visibility = View.GONE
                // A status type other than 0, 1 or 2 matches no branch, so the views keep whatever
                // visibility they had before.
                when(user.status.type){
                    0 -> {
                        binding.statusLabel.text = getString(R.string.available)
                        binding.save.visibility = View.GONE
                        binding.offStatusDateContainer.visibility = View.GONE
                        binding.offStatusNoteContainer.visibility = View.GONE
                    }
                    1 -> {
                        binding.save.visibility = View.VISIBLE
                        binding.offStatusDateContainer.visibility = View.VISIBLE
                        binding.offStatusNoteContainer.visibility = View.VISIBLE
                        binding.statusLabel.text = getString(R.string.unavailable)
                        binding.returnLabel.text = getString(R.string.hours_off)
                        binding.dateReturnedValue.setOnClickListener {
                            showHoursPopupView(binding.popupMarker)
                        }
                        // Hours off are the minutes between the status date and now, divided by
                        // 60. For example, 170 minutes gives 2.83, which prints as "3". With no
                        // date, the value is 0.
                        val hoursOff = getCurrentUser()?.status?.dateInTimeZone?.let {
                            getMinutesBetweenDates(it, Date()).toFloat() / 60
                        } ?: 0f
                        // round is applied before the "%.0f" format, so ties go to the even
                        // integer: 2.5 hours shows as 2, not 3.
                        binding.dateReturnedValue.text = String.format("%.0f %s", round(hoursOff), getString(R.string.hours))
                    }
                    2 -> {
                        binding.save.visibility = View.VISIBLE
                        binding.offStatusDateContainer.visibility = View.VISIBLE
                        binding.offStatusNoteContainer.visibility = View.VISIBLE
                        binding.statusLabel.text = getString(R.string.on_vacation)
                        binding.returnLabel.text = getString(R.string.date_back)
                        binding.dateReturnedValue.setOnClickListener {
                            // A new dialog is built on each tap. Its minimum date is the current
                            // moment, so days before today cannot be chosen.
                            val dateDialog = DatePickerDialog(get_activity())
                            dateDialog.datePicker.minDate = Date().time
                            // The DatePicker month is zero-based, as Calendar.set expects. Hour,
                            // minute and second come from Calendar.getInstance, so they stay at
                            // the current time of day.
                            dateDialog.setOnDateSetListener { _, year, month, day ->
                                val offStatus = getCurrentUser()?.status
                                // Changes the current user's status object in place and sends it
                                // right away. Editing mode is not left here, so the refreshed user
                                // redraws the editor.
                                offStatus?.updateDateExpires(
                                    Calendar.getInstance().apply { set(year, month, day) }.time,
                                    getString(R.string.date_format)
                                )
                                offStatus?.let {
                                    updateStatus(it)
                                }
                            }
                            dateDialog.show()
                        }
                        // Shows the vacation return date as text; tapping it opens the date picker
                        // set up above.
                        binding.dateReturnedValue.text = dateSDF.format(getCurrentUser()?.status?.dateInTimeZone)
                    }
                }
                // Save reads the note when tapped. It leaves editing mode and hides the editor
                // before the request, so the refreshed user is drawn with the summary layout. If
                // there is no status, a blank UserStatus is sent.
                binding.save.setOnClickListener {
                    val offStatus = getCurrentUser()?.status ?: UserStatus()
                    localViewModel.isEditingStatus = false
                    offStatus.note = binding.noteEntry.text.toString().trim()
                    get_activity().setLoading(true)
                    binding.save.visibility = View.GONE
                    binding.offStatusDateContainer.visibility = View.GONE
                    binding.offStatusNoteContainer.visibility = View.GONE
                    updateStatus(offStatus)
                }
            }else{
                // Summary layout: for type 0 only the status label is shown; for types 1 and 2
                // only the label and the "available" button are shown.
                when (getCurrentUser()?.status?.type) {
                    0 -> {
                        binding.save.visibility = View.GONE
                        binding.available.visibility = View.GONE
                        binding.statusLabel.text = getString(R.string.available)
                        binding.offStatusDateContainer.visibility = View.GONE
                        binding.offStatusNoteContainer.visibility = View.GONE
                    }
                    // Both non-available types share one branch. Only the two labels differ by
                    // type.
                    1, 2 -> {
                        if(getCurrentUser()?.status?.type == 1) {
                            binding.returnLabel.text = getString(R.string.hours_off)
                            binding.statusLabel.text = getString(R.string.unavailable)
                        }else{
                            binding.returnLabel.text = getString(R.string.date_back)
                            binding.statusLabel.text = getString(R.string.on_vacation)
                        }
                        // Clearing the container listener stops the status popup from opening
                        // while the user is unavailable or on vacation; the "available" button is
                        // the way out.
                        binding.statusContainer.setOnClickListener(null)
                        binding.available.visibility = View.VISIBLE
                        binding.available.setOnClickListener {
                            get_activity().setLoading(true)
                            // Sends a fresh UserStatus whose type is whatever UserStatus sets by
                            // default, with its expiry set to Date(1), one millisecond after the
                            // Unix epoch, a moment long past.
                            val updatedUserStatus = UserStatus().apply {
                                updateDateExpires(Date(1), getString(R.string.date_format))
                            }
                            updateStatus(updatedUserStatus)
                        }
                        binding.save.visibility = View.GONE
                        binding.offStatusDateContainer.visibility = View.GONE
                        binding.offStatusNoteContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Sends the status and shows loading. On success the activity refreshes the user, which
     * triggers userUpdated and clears loading. On failure loading is cleared and a snackbar is shown.
     */
    fun updateStatus(status: UserStatus){
        // Both callbacks are tied to the main Looper, so they may touch views and the activity.
        // The first lambda handles failure and the second handles success.
        get_activity().setLoading(true)
        Api.updateStatus(status, getApiToken(), Looper.getMainLooper(), {
            get_activity().setLoading(false)
            get_activity().showSnackbar("Error updating status. Please try again later or contact support.")
        }, {
            get_activity().requestUserUpdate()
        })
    }

    /**
     * Offers a choice of 1 to 23 hours off. Each button sets the expiry to now plus that many
     * hours, sends the status and closes the popup.
     */
    fun showHoursPopupView(view: View) {
        val vw = LayoutStatusHoursOffBinding.inflate(LayoutInflater.from(view.context))

        // Focusable popup, so touching outside it or pressing back dismisses it and runs the
        // dismiss listener below.
        val popupWindow = PopupWindow(
            vw.root, // Main Popup View
            ViewGroup.LayoutParams.WRAP_CONTENT, // Width of Popup Window
            ViewGroup.LayoutParams.WRAP_CONTENT, // Height of Popup Window
            true
        )
        // Same hours-off calculation as in userUpdated, so the popup starts from the value shown
        // on screen.
        val hoursOff = getCurrentUser()?.status?.dateInTimeZone?.let {
            getMinutesBetweenDates(it, Date()).toFloat() / 60
        } ?: 0f
        // The remaining hours, as a whole number, are passed to the layout's hours binding
        // variable.
        vw.hours = round(hoursOff).roundToInt()
        // Changes the current user's status object in place and keeps its type. Only when there is
        // no status is a new one of type 1 created. The type is not forced to 1 otherwise.
        vw.hour1.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(1)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour2.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(2)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour3.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(3)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour4.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(4)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour5.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(5)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour6.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(6)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour7.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(7)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour8.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(8)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour9.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(9)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour10.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(10)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour11.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(11)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour12.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(12)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour13.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(13)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour14.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(14)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour15.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(15)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour16.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(16)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour17.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(17)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour18.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(18)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour19.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(19)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour20.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(20)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour21.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(21)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour22.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(22)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        vw.hour23.setOnClickListener { vwc ->
            val userStatus = getCurrentUser()?.status ?: UserStatus().apply { type = 1 }
            userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(23)
            updateStatus(userStatus)
            popupWindow.dismiss()
        }
        // Any dismissal, whether from a button or a touch outside, puts the status content back in
        // its original position.
        popupWindow.setOnDismissListener {
            get_activity().animateContainer(RootActivity.AnimationDirection.RESET, binding.statusContent)
        }
        // The popup is placed below the anchor marker. The status content then slides left while
        // the popup is open.
        popupWindow.showAsDropDown(view)
        get_activity().animateContainer(RootActivity.AnimationDirection.LEFT, binding.statusContent)

    }
    /**
     * Offers unavailable and vacation. Both set editing mode before sending, so the refreshed user
     * is drawn with the editor open for that type.
     */
    fun showStatusPopupView(view: View) {
        val vw = LayoutStatusOptionsBinding.inflate(LayoutInflater.from(view.context))

        val popupWindow = PopupWindow(
            vw.root, // Main Popup View
            ViewGroup.LayoutParams.WRAP_CONTENT, // Width of Popup Window
            ViewGroup.LayoutParams.WRAP_CONTENT, // Height of Popup Window
            true
        )
        // The layout receives the current user, which may be null, through its user binding
        // variable.
        vw.user = getCurrentUser()
        // The popup closes first, and then the status type is set to 1 on the existing status
        // object, or on a new one.
        vw.unavailable.setOnClickListener { vwc ->
            popupWindow.dismiss()
            localViewModel.isEditingStatus = true
            val userStatus = getCurrentUser()?.status ?: UserStatus()
            userStatus.type = 1
            // A default expiry one hour from now is set only when there is none; an existing
            // expiry, even one already past, is kept as it is.
            if(userStatus.dateExpires == null) userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(1)
            get_activity().setLoading(true)
            updateStatus(userStatus)
        }
        // Same flow as unavailable, but the type is set to 2.
        vw.vacation.setOnClickListener { vwc ->
            popupWindow.dismiss()
            localViewModel.isEditingStatus = true
            val userStatus = getCurrentUser()?.status ?: UserStatus()
            userStatus.type = 2
            if(userStatus.dateExpires == null) userStatus.localDateTimeExpires = ZonedDateTime.now().plusHours(1)
            get_activity().setLoading(true)
            updateStatus(userStatus)
        }
        popupWindow.setOnDismissListener {
            get_activity().animateContainer(RootActivity.AnimationDirection.RESET, binding.statusContent)
        }
        popupWindow.showAsDropDown(view)
        get_activity().animateContainer(RootActivity.AnimationDirection.LEFT, binding.statusContent)

    }
    /**
     * Lazy, with the fragment as owner, so the same UserStatusViewModel is returned for as long as
     * this fragment lives.
     */
    val localViewModel by lazy {
        ViewModelProvider(this).get(UserStatusViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment system adds the returned root
        // itself.
        _binding = FragmentUserStatusBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        // Observes with the activity as lifecycle owner, not the view's lifecycle, so the observer
        // is not removed on its own when the view goes away. That is why onDestroyView removes it
        // by hand.
        get_activity().photonApplication.userAppViewModel.get_user().observe(get_activity(), userObserver)
        // The back button pops this fragment off the navigation stack.
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is removed before _binding is cleared, so a later user update cannot call
        // userUpdated while the binding is null.
        get_activity().photonApplication.userAppViewModel.get_user().removeObserver(userObserver)
        _binding = null
    }
}
