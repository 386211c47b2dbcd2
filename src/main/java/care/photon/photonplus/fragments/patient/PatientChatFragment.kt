/*
 * Shows the current patient's message threads in a pull-to-refresh list, or an empty-state text
 * when there are none or the user lacks the messages permission. Three observers registered in
 * onCreateView drive it: a patient change checks access and asks the activity to fetch threads, a
 * push naming the shown patient refetches, and a new thread list stamps the threads view model and
 * rebuilds the adapter. onDestroyView clears the stored threads and removes all three observers
 * before dropping the binding.
 */
package care.photon.photonplus.fragments.patient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.R
import care.photon.photonplus.adapters.PatientThreadAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientMessageThreadsBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.MessageThreadResponse
import care.photon.photonplus.models.security.Permission
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.ViewModels
import java.util.Date

class PatientChatFragment : RootFragment()  {

    private var _binding: FragmentPatientMessageThreadsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    var threadViews = mutableListOf<PatientThreadView>()

    /**
     * Created lazily once, so the same Observer instance is passed to observe and later to
     * removeObserver.
     */
    val patientObserver by lazy { Observer<Patient?> {
        patientUpdated()
    } }

    val lastPushObserver by lazy {
        Observer<Map<String, String>?> { threadId ->
            if (threadId == null || threadId["patientId"] != patientViewModel.patient?.patientId?.toString()) {
                return@Observer
            }
            patientViewModel.patient?.let { _activity.fetchThreads(it) }
        }
    }

    val threadsObserver by lazy { Observer<List<MessageThreadResponse>> {
        threadsUpdated()
    } }

    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    val threadsViewModel: ViewModels.PatientThreadsViewModel by lazy {
        _activity.threadsViewModel
    }

    fun patientUpdated() {
        val patient = patientViewModel.patient ?: return
        // A missing locationId is checked as "" and a null currentUser counts as no access.
        val hasAccess = currentUser?.hasAccessToPatientData(patient.locationId?: "", Permission.PATIENT_MESSAGES)?: false
        if (hasAccess) {
            _activity.fetchThreads(patient)
        } else {
            // Without access no fetch is made; the list is hidden and the empty state explains
            // why.
            binding.messageThreads?.visibility = View.GONE
            binding.emptyState?.visibility = View.VISIBLE
            binding.emptyState?.text = getString(R.string.you_dont_have_access_to_view_patient_messages)
        }
    }

    fun updatePatient(patient: Patient) {

    }

    fun threadsUpdated() {
        // Records when threads last arrived and for which patient, on the shared view model rather
        // than in the fragment.
        threadsViewModel.lastFetched = Date()
        threadsViewModel.lastFetchedPatientId = patientViewModel.patient?.patientId
        renderThreads()
    }

    override fun onResume() {
        super.onResume()

    }

    fun requestUpdateIfPossible() {
        if (patientViewModel.patient != null) {
            _activity.fetchThreads(patientViewModel.patient!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientMessageThreadsBinding.inflate(inflater, container, false)

        // The owner is the activity, not the view, so these observers outlive the view and must be
        // removed in onDestroyView.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        threadsViewModel.currentThreads.observe(_activity, threadsObserver)
        _activity.photonApplication.lastPush.observe(_activity, lastPushObserver)
        binding.swipeRefresh.setOnRefreshListener {
            patientViewModel.patient?. let { _activity.fetchThreads(it) }
        }

        return binding.root
    }

    fun renderThreads() {
        val recyclerView = binding.messageThreads ?: return
        recyclerView.layoutManager = LinearLayoutManager(_activity)
        // A new adapter is built on every render from the view model's current threads list.
        recyclerView.adapter = PatientThreadAdapter(threadsViewModel.threads, _activity)
        // Stops the refresh spinner started by a swipe once data has arrived.
        _binding?.swipeRefresh?.isRefreshing = false
        val items = threadsViewModel.threads
        // A null list and an empty list both show the no-threads text; the list's own visibility
        // is left unchanged here.
        if (items.isNullOrEmpty()) {
            binding.emptyState?.text = getString(R.string.no_patient_consultation_threads_available)
            binding.emptyState?.visibility = View.VISIBLE
        } else {
            binding.emptyState?.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.swipeRefresh.setOnRefreshListener(null)

        // Emptied so a later view does not start with this patient's threads.
        threadsViewModel.threads = arrayListOf()

        _activity.photonApplication.lastPush.removeObserver(lastPushObserver)
        patientViewModel.currentPatient.removeObserver(patientObserver)
        threadsViewModel.currentThreads.removeObserver(threadsObserver)

        _binding = null
    }

    companion object {
        val TAG = "PatientHomeFragment"
    }

}
