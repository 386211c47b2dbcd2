/*
 * Shows a patient's transcriptions and notes together in one list. Each non-null patient from the
 * activity-shared view model fills in the header and starts two independent requests. Their
 * results go into two fragment-scoped view models that are kept apart by a provider key. Both item
 * LiveData drive the same observer, so every arrival rebuilds one concatenated list:
 * transcriptions first, then notes. The loading spinner is shown when the view is created and
 * hidden by the first render or by either failure.
 */
package care.photon.photonplus.fragments.patient.detail

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import care.photon.photonplus.adapters.PatientTranscriptionsAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientDetailListBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.ViewModels

class PatientTranscriptionAndNotesFragment : RootFragment() {
    private var _binding: FragmentPatientDetailListBinding? = null
    private val binding get() = _binding!!
    var threadViews: MutableList<PatientThreadView> = ArrayList()
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }
    val patientObserver by lazy { Observer<Patient?> { patientUpdated() } }
    /**
     * Uses the provider's default key, so it is a separate instance from notesViewModel.
     */
    val transcriptionsViewModel: ViewModels.GenericPatientItemViewHolder by lazy {
        ViewModelProvider(this)[ViewModels.GenericPatientItemViewHolder::class.java]
    }
    val notesViewModel: ViewModels.GenericPatientItemViewHolder by lazy {
        // The "notes" key stops the provider from handing back the same instance as
        // transcriptionsViewModel.
        ViewModelProvider(this)["notes", ViewModels.GenericPatientItemViewHolder::class.java]
    }
    /**
     * Registered on both item LiveData, so an update to either list rebuilds the whole list.
     */
    val transcriptionsObserver by lazy { Observer<List<GenericPatientItemResponse>> { transcriptionsUpdated() } }

    fun patientUpdated() {
        if(patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""
            fetchTranscriptions()
        }
    }
    fun fetchTranscriptions() {
        // Requires a non-null patient; patientUpdated checks before calling. On failure a snackbar
        // is shown, the spinner is hidden and the screen stays open.
        Api.getPatientTranscriptions(patientViewModel.patient!!, apiToken, Looper.getMainLooper(), { _ ->
            _activity.showSnackbar("Error retrieving Patient Transcriptions. Please try again later or contact support.")
            // Null-safe because the failure can be reported after onDestroyView has cleared the
            // binding.
            _binding?.loading?.visibility = View.GONE
        }, { response ->
            transcriptionsViewModel.items = response
        })
        // Starts without waiting for the transcriptions request, so either response may arrive
        // first.
        Api.getPatientNotes(patientViewModel.patient!!, apiToken, Looper.getMainLooper(), { _ ->
            _activity.showSnackbar("Error retrieving Patient Notes. Please try again later or contact support.")
            _binding?.loading?.visibility = View.GONE
        }, { response ->
            notesViewModel.items = response
        })
    }
    /**
     * When one list arrives before the other, it renders with whatever the other holds so far. For
     * example, 3 transcriptions show 3 rows, and 2 notes arriving later redraw it as 5 rows.
     */
    fun transcriptionsUpdated() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // The second adapter receives "note", so the same adapter class serves both kinds of item.
        binding.list.adapter = ConcatAdapter(
            PatientTranscriptionsAdapter(transcriptionsViewModel.items, _activity),
            PatientTranscriptionsAdapter(notesViewModel.items, _activity, "note"))
        // Hidden on the first emission of either list, even if the other request is still pending.
        binding.loading.visibility = View.GONE
        // The empty state appears only when both lists are null or empty.
        if(transcriptionsViewModel.items.isNullOrEmpty() && notesViewModel.items.isNullOrEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
        } else {
            binding.emptyState.visibility = View.GONE
        }
    }

    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only checks that the argument exists; the displayed patient comes from the shared view
        // model.
        val p: Patient? = arguments?.getParcelable("patient")
        if (p == null) {
            this.findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientDetailListBinding.inflate(inflater, container, false)
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        transcriptionsViewModel._items.observe(_activity, transcriptionsObserver)
        // Shares the transcriptions observer on purpose, so a notes update also rebuilds the
        // combined list.
        notesViewModel._items.observe(_activity, transcriptionsObserver)
        // Stays visible until the first list update or either request fails.
        binding.loading.visibility = View.VISIBLE
        binding.back.setOnClickListener {
            this.findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        patientViewModel.currentPatient.removeObserver(patientObserver)
        transcriptionsViewModel._items.removeObserver(transcriptionsObserver)
        // The same observer instance has to be removed from both LiveData, because it was added to
        // each.
        notesViewModel._items.removeObserver(transcriptionsObserver)
    }

    companion object {
        val TAG = "PatientFacesheet"
    }
}
