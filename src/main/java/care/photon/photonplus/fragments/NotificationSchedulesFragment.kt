/*
 * Shows the user's notification schedules in a list and lets them add one, switch one on or off,
 * or open one for editing. Once the user LiveData reports a user, the schedules are fetched,
 * stored in the nested ViewModel, and the schedules observer rebuilds the list from that LiveData.
 * Each change that succeeds on the server is followed by a fresh fetch rather than a local edit.
 * Observers are registered on the activity and removed in onDestroyView before the binding is
 * cleared.
 */
package care.photon.photonplus.fragments

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import care.photon.photonplus.R
import care.photon.photonplus.adapters.NotificationScheduleAdapter
import care.photon.photonplus.databinding.FragmentNotificationSchedulesBinding
import care.photon.photonplus.models.api.responses.NotificationSchedule
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.bundleOf

import com.fasterxml.jackson.databind.JsonNode

import org.threeten.bp.LocalTime

class NotificationSchedulesFragment : RootFragment() {

    private var _binding: FragmentNotificationSchedulesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; network callbacks that can arrive later
     * use _binding with safe calls instead.
     */
    internal val binding get() = _binding!!

    val userObserver by lazy { Observer<User> { userUpdated() } }

    /**
     * Does nothing while no user is set; otherwise swaps the activity-wide spinner for this
     * screen's own loading view until the fetch answers.
     */
    fun userUpdated() {
        if (currentUser != null) {
            _activity.setLoading(false)
            binding.loading.visibility = View.VISIBLE
            fetchSchedules()
        }
    }

    /**
     * Each emission builds a new layout manager and adapter over the list the ViewModel holds at
     * that moment, then shows the empty state only for a zero-length list.
     */
    val schedulesObserver by lazy { Observer<MutableList<NotificationSchedule>> { _schedules ->
        if(_schedules != null){
            _activity.setLoading(false)
            binding.schedulesList.apply {
                layoutManager = LinearLayoutManager(_activity)
                adapter = NotificationScheduleAdapter(localViewModel.schedules, _activity, this@NotificationSchedulesFragment)
            }
            binding.loading.visibility = View.GONE
            if(_schedules.size == 0) {
                binding.emptyState.visibility = View.VISIBLE
            }else{
                binding.emptyState.visibility = View.GONE
            }
        }
    } }

    val localViewModel by lazy {
        ViewModelProvider(this)[NotificationSchedulesViewModel::class.java]
    }

    fun fetchSchedules(){
        Api.getNotificationSchedule(apiToken, Looper.getMainLooper(), { it: JsonNode ->
            _activity.showSnackbar("Error retrieving to User schedules. Please try again later or contact support.")
            _binding?.loading?.visibility = View.GONE
        }, {
            // Goes through postValue, so the list reaches schedulesObserver on the main thread
            // later, not within this call.
            localViewModel.schedules = it.toMutableList()
        })
    }

    fun editSchedule(item: NotificationSchedule?) {
        if(item != null){
            val bundle = bundleOf("schedule" to item)
            _activity.navigate(R.id.action_notificationSchedulesFragment_to_editNotificationScheduleFragment, bundle)
        }
    }

    /**
     * Flips the flag locally before the request; on failure the old value is restored and the
     * adapter redrawn, and on success the whole list is fetched again, whose observer then clears
     * the loading state.
     */
    fun setScheduleEnabled(item: NotificationSchedule?, enabled: Boolean) {
        if(item != null){
            val previous = item.enabled
            item.enabled = enabled
            _activity.setLoading(true)
            Api.updateNotificationSchedule(apiToken, item, Looper.getMainLooper(), { it: JsonNode ->
                item.enabled = previous
                _binding?.schedulesList?.adapter?.notifyDataSetChanged()
                _activity.setLoading(false)
                _activity.showSnackbar("Error updating to Notification Schedule. Please try again later or contact support.")
            }, {
                fetchSchedules()
            })
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationSchedulesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Both observers use the activity as lifecycle owner, so they outlive this view and must
        // be removed in onDestroyView.
        _activity.photonApplication.userAppViewModel._user.observe(_activity, userObserver)

        localViewModel._schedules.observe(_activity, schedulesObserver)

        binding.compose.setOnClickListener {
            val schedule = NotificationSchedule(true)
            // New schedules start with an 08:00 to 22:00 window; the server's copy appears only
            // after the follow-up fetch.
            schedule.setStartDate(LocalTime.of(8, 0))
            schedule.setEndDate(LocalTime.of(22, 0))
            binding.loading.visibility = View.VISIBLE

            Api.addNotificationSchedule(apiToken, schedule, Looper.getMainLooper(), { it: JsonNode ->
                _activity.showSnackbar("Error creating to Notification Schedules. Please try again later or contact support.")
                _binding?.loading?.visibility = View.GONE
            }, {
                fetchSchedules()
            })
        }

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        localViewModel._schedules.removeObserver(schedulesObserver)
        _activity.photonApplication.userAppViewModel._user.removeObserver(userObserver)
        // Cleared after the observers are removed, so a late emission cannot reach the binding
        // getter, which would throw on null.
        _binding = null
    }

    companion object {
        val TAG = "HomeFragment"
    }

    class NotificationSchedulesViewModel(): ViewModel() {
        val _schedules = MutableLiveData<MutableList<NotificationSchedule>>()
        /**
         * Has no backing field: reads return the LiveData's current value, which stays null until
         * the first posted list is applied.
         */
        var schedules: MutableList<NotificationSchedule>?
            set(value) {
                _schedules.postValue(value)
            }
            get() {
                return _schedules.value
            }
    }
}
