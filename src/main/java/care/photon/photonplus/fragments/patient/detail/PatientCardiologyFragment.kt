/*
 * Shows one patient's cardiology groups as a list. When the activity's current-patient LiveData
 * emits a non-null patient, the header is filled and the groups are requested from Api, with
 * callbacks on the main looper. On success the groups are stored on the group view model, and the
 * list is rebuilt when that model's currentStudyGroup emits. The loading indicator turned on in
 * onCreateView is hidden on either outcome. Observers are added in onCreateView and removed in
 * onDestroyView, where the binding is also cleared.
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
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.adapters.PatientCardiologyGroupsAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientDetailListBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.CardiologyGroupResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.ViewModels
import com.fasterxml.jackson.databind.JsonNode

/**
 * Cardiology Screen for a Patient.
 */
class PatientCardiologyFragment : RootFragment() {

    private var _binding: FragmentPatientDetailListBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so callbacks that can outlive the view
     * use _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    var threadViews: MutableList<PatientThreadView> = mutableListOf()

    /**
     * Lazy, so the same observer instance that is registered is the one later removed.
     */
    val patientObserver by lazy {
        Observer<Patient?> { _ ->
            patientUpdated()
        }
    }

    private val studyGroupObserver by lazy {
        Observer<List<CardiologyGroupResponse>> { _ ->
            cardiologyUpdated()
        }
    }

    /**
     * Taken from the activity rather than from this fragment's ViewModelProvider.
     */
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    val studyGroupViewHolder: ViewModels.CardiologyGroupViewModel by lazy {
        // Scoped to this fragment through ViewModelProvider(this), unlike patientViewModel.
        ViewModelProvider(this).get(ViewModels.CardiologyGroupViewModel::class.java)
    }

    fun patientUpdated() {
        // A null patient leaves the header, the list and the loading indicator unchanged.
        if (patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""
            fetchCardiology()
        }
    }

    fun fetchCardiology() {
        // The non-null assertion relies on the null check in patientUpdated, its only caller here.
        Api.getPatientCardioGroups(patientViewModel.patient!!, apiToken,
            Looper.getMainLooper(),
            fun(jsonNode: JsonNode?) {
                // The error callback may run after the view is gone, so it hides loading through
                // _binding with safe calls.
                _activity.showSnackbar("Error retrieving Cardiology Groups. Please try again later or contact support.")
                _binding?.loading?.visibility = View.GONE
            }, fun(groups: List<CardiologyGroupResponse>) {
                studyGroupViewHolder.studyGroup = groups
            }
        )
    }

    fun cardiologyUpdated() {
        // Display cardiology groups.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Each emission creates a new adapter rather than updating the existing one.
        binding.list.adapter =
            PatientCardiologyGroupsAdapter(
                studyGroupViewHolder.studyGroup,
                _activity, patientViewModel.patient
            )
        // A null list and an empty list both show the empty state.
        if (studyGroupViewHolder.studyGroup.isNullOrEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
        } else {
            binding.emptyState.visibility = View.GONE
        }
        binding.loading.visibility = View.GONE
    }

    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves the screen when no "patient" argument was passed.
        if (arguments?.getParcelable<Patient>("patient") == null) {
            findNavController().navigateUp()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPatientDetailListBinding.inflate(inflater, container, false)

        // Observe the patient and its cardiology groups.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        // Both observers are tied to the activity's lifecycle, not the view's, so onDestroyView
        // must remove them by hand.
        studyGroupViewHolder.currentStudyGroup.observe(_activity, studyGroupObserver)

        binding.loading.visibility = View.VISIBLE

        // Go back
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Remove observers, we don't need them anymore.
        studyGroupViewHolder.currentStudyGroup.removeObserver(studyGroupObserver)
        patientViewModel.currentPatient.removeObserver(patientObserver)
    }

    companion object {
        val TAG = "PatientFacesheet"
    }

}
