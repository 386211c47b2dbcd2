/*
 * Lets the user edit one notification schedule passed in as the "schedule" argument: its start and
 * end times, the alert type of each of seven rows, and its deletion. The schedule is held in a
 * fragment-scoped view model. Each edit changes that object in place, turns on the activity's
 * loading state and sends the object to Api.updateNotificationSchedule. Only a successful response
 * posts it back to the view model. The post reaches schedulesObserver, which hides the loading
 * view and calls scheduleUpdated to redraw the times and rows and rebind the click listeners to
 * the fresh object. Observers are attached in onCreateView and detached in onDestroyView, where
 * the binding is also cleared.
 */
package care.photon.photonplus.fragments

import android.app.TimePickerDialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.databinding.FragmentEditNotificationScheduleBinding
import care.photon.photonplus.databinding.LayoutAlertChimesBinding
import care.photon.photonplus.databinding.LayoutAlertTypeBinding
import care.photon.photonplus.models.api.responses.NotificationSchedule
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.Api
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.threeten.bp.LocalTime

class EditNotificationScheduleFragment : RootFragment() {

    /**
     * _binding is non-null only between onCreateView and onDestroyView. The binding getter throws
     * if it is read outside that window, so any callback that touches views must run while the
     * view exists.
     */
    private var _binding: FragmentEditNotificationScheduleBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Parses the server's start and end strings. Its zone is set in onCreateView, before the first
     * parse. The three formatters below only format Date values that this parser produced.
     */
    var dateParse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Twelve-hour display with an AM/PM marker; for example, 14:05 is shown as "02:05PM".
     */
    var timeSdf = SimpleDateFormat("hh:mma")
    /**
     * Hour (0-23) and minute strings that are turned into Int to seed the 24-hour
     * TimePickerDialog; for example, "07" becomes 7.
     */
    var hourSdf = SimpleDateFormat("HH")
    var minuteSdf = SimpleDateFormat("mm")

    /**
     * Runs on every change to the application-wide user LiveData for as long as the observer stays
     * attached.
     */
    val userObserver = Observer<User> { userUpdated() }
    fun userUpdated() {
        getCurrentUser()
    }

    /**
     * A null value is ignored and leaves the loading view as it is. Otherwise the posted value
     * itself is not used: scheduleUpdated reads the same schedule back from the view model.
     */
    val schedulesObserver = Observer<NotificationSchedule> { item ->
        item ?: return@Observer

        // Hiding the loading view here means it clears on the first non-null post, including the
        // initial one from onCreateView.
        binding.loading.visibility = View.GONE
        scheduleUpdated()
    }

    /**
     * Scoped to this fragment as its ViewModelStoreOwner and created on first access.
     */
    val localViewModel by lazy { ViewModelProvider(this).get(NotificationSchedulesViewModel::class.java) }

    /**
     * Reads return the LiveData's current value, but writes go through postValue. A read right
     * after a write can therefore still return the previous value until the main thread runs the
     * posted task. If several writes are posted before that task runs, only the last one reaches
     * observers.
     */
    class NotificationSchedulesViewModel: ViewModel() {
        val _schedule = MutableLiveData<NotificationSchedule>()

        var schedule: NotificationSchedule?
            get() {
                return _schedule.value
            }
            set(params) {
                _schedule.postValue(params)
            }
    }

    // Alert type 1 is a push notification, 2 is a robocall
    fun evaluateRow(alertIndex: Int, schedule: NotificationSchedule) {
        // alertIndex 0-6 selects the row for minute 0, 5, 10, 15, 20, 25 or 30. A type other than
        // 1 or 2, or an index outside 0-6, leaves the row's text unchanged. Example: alertIndex 3
        // with minute15type 2 sets the 15-minute row to the robocall string.
        when(alertIndex) {
            0 -> {
                when(schedule.minute0type) {
                    1 -> binding.minutes0AlertType.setText(getString(R.string.push))
                    2 -> binding.minutes0AlertType.setText(getString(R.string.robocall))
                }
            }

            1 -> {
                when(schedule.minute5type) {
                    1 -> binding.minutes5AlertType.setText(getString(R.string.push))
                    2 -> binding.minutes5AlertType.setText(getString(R.string.robocall))
                }
            }

            2 -> {
                when(schedule.minute10type) {
                    1 -> binding.minutes10AlertType.setText(getString(R.string.push))
                    2 -> binding.minutes10AlertType.setText(getString(R.string.robocall))
                }
            }

            3 -> {
                when(schedule.minute15type) {
                    1 -> binding.minutes15AlertType.setText(getString(R.string.push))
                    2 -> binding.minutes15AlertType.setText(getString(R.string.robocall))
                }
            }

            4 -> {
                when(schedule.minute20type) {
                    1 -> binding.minutes20AlertType.setText(getString(R.string.push))
                    2 -> binding.minutes20AlertType.setText(getString(R.string.robocall))
                }
            }

            5 -> {
                when(schedule.minute25type) {
                    1 -> binding.minutes25AlertType.setText(getString(R.string.push))
                    2 -> binding.minutes25AlertType.setText(getString(R.string.robocall))
                }
            }

            6 -> {
                when(schedule.minute30type) {
                    1 -> binding.minutes30AlertType.setText(getString(R.string.push))
                    2 -> binding.minutes30AlertType.setText(getString(R.string.robocall))
                }
            }
        }
    }

    /**
     * Redraws the screen from the view model and rebinds every listener. Each call replaces the
     * previous listeners, so every click works on the item and dates captured by the most recent
     * call. A null schedule returns before any view is touched.
     */
    fun scheduleUpdated() {
        val item = localViewModel.schedule ?: return

        // Both strings must match dateParse's pattern, or SimpleDateFormat.parse throws
        // ParseException. The two Date values parsed here also seed the pickers below.
        val startDate = dateParse.parse(item.startTime)
        val endDate = dateParse.parse(item.endTime)

        binding.startTime.text = timeSdf.format(startDate)
        binding.endTime.text = timeSdf.format(endDate)

        binding.startTime.setOnClickListener {
            val timeSetListener =
                TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                    val schedule = localViewModel.schedule
                    // Only the picked time of day is handed to NotificationSchedule, which decides
                    // how it is stored. The object changes before the request is sent, so it keeps
                    // the new time whichever callback runs; the display is only redrawn after a
                    // success.
                    schedule?.setStartDate(LocalTime.of(hour, minute))
                    schedule ?: return@OnTimeSetListener

                    // Either callback of updateNotificationSchedule clears this loading state.
                    _activity.setLoading(true)
                    updateNotificationSchedule(schedule)
                }

            // The final true selects the 24-hour picker, which matches hourSdf's 0-23 value. For
            // example, a start of 18:30 opens the picker at hour 18, minute 30.
            TimePickerDialog(
                _activity, timeSetListener, hourSdf.format(startDate).toInt(), minuteSdf.format(startDate).toInt(), true).show()
        }

        binding.endTime.setOnClickListener {
            val timeSetListener =
                TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                    val schedule = localViewModel.schedule
                    // Same flow as the start picker, applied to the end time.
                    schedule?.setEndDate(LocalTime.of(hour, minute))
                    schedule ?: return@OnTimeSetListener

                    // The view model is reposted only by the success callback in
                    // updateNotificationSchedule.
                    _activity.setLoading(true)
                    updateNotificationSchedule(schedule)
                }

            TimePickerDialog(
                _activity, timeSetListener, hourSdf.format(endDate).toInt(), minuteSdf.format(endDate).toInt(), true).show()
        }

        // All seven rows are refreshed on every redraw, so a type changed through setType shows up
        // once the success repost arrives.
        evaluateRow(0, item)
        evaluateRow(1, item)
        evaluateRow(2, item)
        evaluateRow(3, item)
        evaluateRow(4, item)
        evaluateRow(5, item)
        evaluateRow(6, item)

        // Each container opens the type popup under the save button and passes the row's current
        // type and the chime at the same position. notificationChimes needs at least seven
        // entries, or a tap on a later row throws an index exception.
        binding.minutes0TypeContainer.setOnClickListener {
            showAlertTypePopup(binding.save, 0, NotificationSchedule.AlertStructure(
                item.minute0type, item.notificationChimes[0]))
        }

        binding.minutes5TypeContainer.setOnClickListener {
            showAlertTypePopup(binding.save, 1, NotificationSchedule.AlertStructure(
                item.minute5type, item.notificationChimes[1]))
        }

        binding.minutes10TypeContainer.setOnClickListener {
            showAlertTypePopup(binding.save, 2, NotificationSchedule.AlertStructure(
                item.minute10type, item.notificationChimes[2]))
        }
        
        binding.minutes15TypeContainer.setOnClickListener {
            showAlertTypePopup(binding.save, 3, NotificationSchedule.AlertStructure(
                item.minute15type, item.notificationChimes[3]))
        }

        binding.minutes20TypeContainer.setOnClickListener {
            showAlertTypePopup(binding.save, 4, NotificationSchedule.AlertStructure(
                item.minute20type, item.notificationChimes[4]))
        }

        binding.minutes25TypeContainer.setOnClickListener {
            showAlertTypePopup(binding.save, 5, NotificationSchedule.AlertStructure(
                item.minute25type, item.notificationChimes[5]))
        }
        
        binding.minutes30TypeContainer.setOnClickListener {
            showAlertTypePopup(binding.save, 6, NotificationSchedule.AlertStructure(
                item.minute30type, item.notificationChimes[6]))
        }

        binding.delete.setOnClickListener {
            // 7500 is the display duration in milliseconds. The deletion runs only if Delete is
            // tapped while the snackbar is showing.
            val snackbar = Snackbar.make(binding.root, "Are you sure you want to delete this Notification Schedule?", 7500)
            snackbar.setAction("Delete", View.OnClickListener {
                snackbar.dismiss()

                // Callbacks arrive on the main looper, so they can touch the activity and
                // navigation. On success the activity is asked to refresh the user and the screen
                // pops back. On error the screen stays and shows a message.
                Api.deleteNotificationSchedule(apiToken, item, Looper.getMainLooper(),
                    { error: JsonNode? ->
                        _activity.showSnackbar("Error deleting Notification Schedule. Please try again later or contact support.")
                    }, { response: ApiResponse ->
                        _activity.requestUserUpdate()
                        findNavController().navigateUp()
                    }
                )
            })
            snackbar.show()
        }
    }

    companion object {
        val TAG = "HomeFragment"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds root itself.
        _binding = FragmentEditNotificationScheduleBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Both observers use the activity as lifecycle owner, so they are not detached when this
        // view is destroyed. That is why onDestroyView removes them explicitly.
        _activity.photonApplication.userAppViewModel._user.observe(_activity as LifecycleOwner, userObserver)

        // This is attached before the schedule is set below. postValue delivers on a later
        // main-thread pass, so the first redraw happens after onCreateView returns and the binding
        // is in place.
        localViewModel._schedule.observe(_activity as LifecycleOwner, schedulesObserver)

        // Only the parser is given this zone. The three formatters keep the device default zone,
        // so a stored "yyyy-MM-dd'T'HH:mm:ss" string is read as Chicago time and shown in
        // device-local time. The parse in scheduleUpdated runs from the observer after postValue,
        // so this assignment is in place before it.
        dateParse.timeZone = TimeZone.getTimeZone("America/Chicago")
        // Without the "schedule" argument the screen pops back and the view model is left empty.
        val schedule = arguments?.getParcelable<NotificationSchedule>("schedule")
        if (schedule == null) {
            findNavController().navigateUp()
        } else {
            // Posting here starts the first redraw through schedulesObserver.
            localViewModel.schedule = schedule
        }

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        return root
    }

    /**
     * Shows a focusable popup below anchor with push and robocall choices; being focusable lets
     * outside taps and back dismiss it. Choosing an option calls setType with 1 for push or 2 for
     * robocall, the same codes evaluateRow reads. The content slides left while the popup is open,
     * and the dismiss listener resets it however the popup closes.
     */
    fun showAlertTypePopup(anchor: View, alertIndex: Int, schedule: NotificationSchedule.AlertStructure) {
        val inflater = LayoutInflater.from(anchor.context)
        val popupBinding = LayoutAlertTypeBinding.inflate(inflater)
        val popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // Gives the popup's data-bound layout the row's current type and chime.
        popupBinding.schedule = schedule

        popupBinding.push.setOnClickListener {
            setType(alertIndex, 1)
            popupWindow.dismiss()
        }

        popupBinding.robocall.setOnClickListener {
            setType(alertIndex, 2)
            popupWindow.dismiss()
        }

        popupWindow.setOnDismissListener {
            _activity.animateContainer(
                RootActivity.AnimationDirection.RESET, binding.notificationSettingsContent)
        }

        // showAsDropDown places the popup below anchor, and the slide starts after it is shown.
        popupWindow.showAsDropDown(anchor)
        _activity.animateContainer(
                RootActivity.AnimationDirection.LEFT, binding.notificationSettingsContent)
    }

    /**
     * Writes chime into the audio field of row alertIndex, using the same 0-6 mapping as
     * evaluateRow, then sends the whole schedule. A missing schedule returns before loading is
     * turned on. An index outside 0-6 still sends the schedule unchanged, and loading stays on
     * until the response.
     */
    fun selectChime(alertIndex: Int, chime: String) {
        val schedule = localViewModel.schedule
        schedule ?: return

        _activity.setLoading(true)

        when(alertIndex) {
            0 -> {
                schedule.minute0audio = chime
            }

            1 -> {
                schedule.minute5audio = chime
            }

            2 -> {
                schedule.minute10audio = chime
            }

            3 -> {
                schedule.minute15audio = chime
            }

            4 -> {
                schedule.minute20audio = chime
            }

            5 -> {
                schedule.minute25audio = chime
            }

            6 -> {
                schedule.minute30audio = chime
            }
        }

        updateNotificationSchedule(schedule)
    }

    /**
     * Same flow as selectChime, applied to the type field; type is 1 for push or 2 for robocall.
     * Example: setType(4, 2) sets minute20type to 2 and sends the schedule. After a success, the
     * 20-minute row shows the robocall text.
     */
    fun setType(alertIndex: Int, type: Int) {
        val schedule = localViewModel.schedule
        schedule ?: return

        _activity.setLoading(true)

        when(alertIndex) {
            0 -> {
                schedule.minute0type = type
            }

            1 -> {
                schedule.minute5type = type
            }

            2 -> {
                schedule.minute10type = type
            }

            3 -> {
                schedule.minute15type = type
            }

            4 -> {
                schedule.minute20type = type
            }

            5 -> {
                schedule.minute25type = type
            }

            6 -> {
                schedule.minute30type = type
            }
        }

        updateNotificationSchedule(schedule)
    }

    /**
     * Each call creates its own MediaPlayer for the raw resource, plays it once and releases it
     * when playback completes.
     */
    fun previewSound(rawId: Int) {
        val player = MediaPlayer.create(_activity as Context, rawId)
        player.setOnCompletionListener { player.release() }
        player.start()
    }

    /**
     * Offers every Chime constant. A tap stores the chime's filename through selectChime and
     * closes the popup. A long press plays its rawItem through previewSound and returns true to
     * consume the press. Placement, dismissal and the slide animation work as in
     * showAlertTypePopup.
     */
    @Deprecated("Android no longer allows us to pick our own sound effects")
    fun showAlertChimePopup(anchor: View, alertIndex: Int, schedule: NotificationSchedule.AlertStructure) {
        val inflater = LayoutInflater.from(anchor.context)
        val popupBinding = LayoutAlertChimesBinding.inflate(inflater)
        val popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupBinding.schedule = schedule

        popupBinding.chimeDefault.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.DEFAULT.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeDefault.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.DEFAULT.rawItem)
            true
        }

        popupBinding.chimeThump.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.THUMP.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeThump.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.THUMP.rawItem)
            true
        }

        popupBinding.chimeButtonSmash.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.BUTTON_SMASH.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeButtonSmash.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.BUTTON_SMASH.rawItem)
            true
        }

        popupBinding.chimeNewWave.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.NEW_WAVE.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeNewWave.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.NEW_WAVE.rawItem)
            true
        }

        popupBinding.chimeJitter.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.JITTER.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeJitter.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.JITTER.rawItem)
            true
        }

        popupBinding.chimeDingDongDash.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.DING_DONG.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeDingDongDash.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.DING_DONG.rawItem)
            true
        }

        popupBinding.chimeTidal.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.TIDAL.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeTidal.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.TIDAL.rawItem)
            true
        }

        popupBinding.chimeSoIncredible.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.SO_INCREDIBLE.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeSoIncredible.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.SO_INCREDIBLE.rawItem)
            true
        }

        popupBinding.chimeTrumpet.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.TRUMPET.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeTrumpet.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.TRUMPET.rawItem)
            true
        }

        popupBinding.chimeBalloonBounce.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.BALLOON.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeBalloonBounce.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.BALLOON.rawItem)
            true
        }

        popupBinding.chimeRedAlert.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.RED_ALERT.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeRedAlert.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.RED_ALERT.rawItem)
            true
        }

        popupBinding.chimeAllAboard.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.ALL_ABOARD.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeAllAboard.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.ALL_ABOARD.rawItem)
            true
        }

        popupBinding.chimeAmbulance.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.AMBULANCE.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeAmbulance.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.AMBULANCE.rawItem)
            true
        }

        popupBinding.chimeBoomBox.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.BOOM_BOX.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeBoomBox.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.BOOM_BOX.rawItem)
            true
        }

        popupBinding.chimeCymbal.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.CYMBAL.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeCymbal.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.CYMBAL.rawItem)
            true
        }

        popupBinding.chimeDeepBass.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.DEEP_BASS.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeDeepBass.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.DEEP_BASS.rawItem)
            true
        }

        popupBinding.chimeElectricity.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.ELECTRICITY.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeElectricity.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.ELECTRICITY.rawItem)
            true
        }

        popupBinding.chimeFactoryWhistle.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.FACTORY_WHISTLE.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeFactoryWhistle.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.FACTORY_WHISTLE.rawItem)
            true
        }

        popupBinding.chimeFanfare.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.FANFARE.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeFanfare.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.FANFARE.rawItem)
            true
        }

        popupBinding.chimeFuture.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.FUTURE.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeFuture.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.FUTURE.rawItem)
            true
        }

        popupBinding.chimeHighPitch.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.HIGH_PITCH.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeHighPitch.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.HIGH_PITCH.rawItem)
            true
        }

        popupBinding.chimeHornBlow.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.HORN_BLOW.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeHornBlow.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.HORN_BLOW.rawItem)
            true
        }

        popupBinding.chimeLittleRobot.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.LITTLE_ROBOT.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeLittleRobot.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.LITTLE_ROBOT.rawItem)
            true
        }

        popupBinding.chimeMachineGun.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.MACHINE_GUN.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeMachineGun.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.MACHINE_GUN.rawItem)
            true
        }

        popupBinding.chimeSiren.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.SIREN.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeSiren.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.SIREN.rawItem)
            true
        }

        popupBinding.chimeSiren2.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.SIREN_2.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeSiren2.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.SIREN_2.rawItem)
            true
        }

        popupBinding.chimeSpring.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.SPRING.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeSpring.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.SPRING.rawItem)
            true
        }

        popupBinding.chimeTruckHorn.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.TRUCK_HORN.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeTruckHorn.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.TRUCK_HORN.rawItem)
            true
        }

        popupBinding.chimeWhoosh.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.WOOSH.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeWhoosh.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.WOOSH.rawItem)
            true
        }

        popupBinding.chimeWoodward.setOnClickListener {
            selectChime(alertIndex, NotificationSchedule.Chime.WOODWORD.filename)
            popupWindow.dismiss()
        }
        popupBinding.chimeWoodward.setOnLongClickListener {
            previewSound(NotificationSchedule.Chime.WOODWORD.rawItem)
            true
        }

        popupWindow.setOnDismissListener {
            _activity.animateContainer(
                    RootActivity.AnimationDirection.RESET, binding.notificationSettingsContent)
        }

        popupWindow.showAsDropDown(anchor)
        _activity.animateContainer(
                RootActivity.AnimationDirection.LEFT, binding.notificationSettingsContent)
    }

    /**
     * Sends the whole schedule; both callbacks run on the main looper and clear the loading state.
     * Success posts the same object again, which triggers schedulesObserver and a full redraw. On
     * error the view model is not posted, so the screen keeps its last redraw even though the
     * caller has already changed the object.
     */
    fun updateNotificationSchedule(item: NotificationSchedule) {
        Api.updateNotificationSchedule(apiToken, item, Looper.getMainLooper(),
            { error: JsonNode? ->
                _activity.showSnackbar("Error updating Notification Schedule. Please try again later or contact support.")
                _activity.setLoading(false)
            }, { response: ApiResponse ->
                localViewModel.schedule = item
                _activity.setLoading(false)
            }
        )
    }

    /**
     * The observers are tied to the activity's lifecycle, so they must be removed here or they
     * would keep calling into this fragment after its binding is cleared. The binding is nulled
     * last, once neither observer can fire.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        localViewModel._schedule.removeObserver(schedulesObserver)

        _activity.photonApplication.userAppViewModel._user.removeObserver(userObserver)

        _binding = null
    }
}
