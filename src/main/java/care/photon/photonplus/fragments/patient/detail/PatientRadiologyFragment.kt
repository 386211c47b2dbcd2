/*
 * Shows a patient's radiology data in two tabs, study groups (tab 0) and reports (tab 1), which
 * share one RecyclerView. When the observed current patient changes, the header is filled in and
 * both lists are requested from Api. Each success callback stores its result in a view model, and
 * that view model's LiveData observer redraws the list only if its tab is the selected one. The
 * tab buttons record the selection in a fragment-scoped view model and redraw at once, so the
 * choice survives view recreation. Observers are attached in onCreateView and removed in
 * onDestroyView, and the binding exists only between those two calls.
 */
package care.photon.photonplus.fragments.patient.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import care.photon.photonplus.R
import care.photon.photonplus.adapters.PatientReportsAdapter
import care.photon.photonplus.adapters.PatientStudyGroupsAdapter
import care.photon.photonplus.databinding.FragmentPatientDetailListBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.models.api.responses.StudyGroupResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.ViewModels.GenericPatientItemViewHolder
import care.photon.photonplus.util.ViewModels.RadiologyScreenViewModel
import care.photon.photonplus.util.ViewModels.SinglePatientViewModel
import care.photon.photonplus.util.ViewModels.StudyGroupViewModel

class PatientRadiologyFragment : RootFragment() {

    private var _binding: FragmentPatientDetailListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Every emission reloads the header and both lists; the emitted value is ignored, because
     * patientUpdated reads the view model directly.
     */
    val patientObserver = Observer<Patient?> {
        patientUpdated()
    }

    private val studyGroupObserver = Observer<List<StudyGroupResponse>> {
        // While reports are showing, new study data is only kept in the view model, and it is
        // drawn when the studies tab is clicked.
        if (radiologyScreenViewModel.currentTab == 0) studyGroupUpdated()
    }

    val reportsObserver = Observer<List<GenericPatientItemResponse>> {
        if (radiologyScreenViewModel.currentTab == 1) reportsUpdated()
    }

    /**
     * ViewModelProvider(this) scopes this to the fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    val reportsViewModel: GenericPatientItemViewHolder by lazy {
        ViewModelProvider(this)[GenericPatientItemViewHolder::class.java]
    }

    /**
     * Holds the selected tab as 0 for studies or 1 for reports, and keeps it across onDestroyView
     * and onCreateView.
     */
    val radiologyScreenViewModel: RadiologyScreenViewModel by lazy {
        ViewModelProvider(this)[RadiologyScreenViewModel::class.java]
    }

    /**
     * Taken from the host activity rather than created here, so the patient lives at activity
     * scope.
     */
    val patientViewModel: SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    val studyGroupViewHolder: StudyGroupViewModel by lazy {
        ViewModelProvider(this)[StudyGroupViewModel::class.java]
    }

    fun patientUpdated() {
        // A null patient changes nothing, so the previous header and list stay on screen.
        if (patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""
            // Both requests run together, and each success can only clear the loading indicator
            // when its own tab is selected.
            fetchRadiology()
            fetchRadiologyReports()
        }
    }

    fun fetchRadiologyReports() {
        patientViewModel.patient?.also { patient ->
            Api.getPatientRadiologyReports(patient,
            apiToken, Looper.getMainLooper(), { error ->
                _activity.showSnackbar("Error retrieving Radiology Reports. Please try again later or contact support.")
                // The view may already be destroyed when this callback runs, hence the safe call
                // on _binding.
                _binding?.loading?.visibility = View.GONE
            }, { program ->
                reportsViewModel.items = program
            })
        }
    }

    fun fetchRadiology() {
        // Precondition: a patient must be set, or the !! throws; patientUpdated checks this before
        // calling.
        Api.getPatientStudyGroups(patientViewModel.patient !!, apiToken, Looper.getMainLooper(), { error ->
            _activity.showSnackbar("Error retrieving Radiology Study Groups. Please try again later or contact support.")
            _binding?.loading?.visibility = View.GONE
        }, { program ->
            studyGroupViewHolder.studyGroup = program
        })
    }

    fun reportsUpdated() {
        val recyclerView = binding.list
        // The layout manager and adapter are replaced on every call, so each tab switch rebuilds
        // the list from the stored items.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = PatientReportsAdapter(reportsViewModel.items, _activity)
        recyclerView.adapter = adapter
        binding.loading.visibility = View.GONE
        // A missing list and an empty result both show the empty state.
        if (reportsViewModel.items.isNullOrEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
        } else {
            binding.emptyState.visibility = View.GONE
        }
    }

    fun studyGroupUpdated() {
        val recyclerView = binding.list
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter also receives the current patient, which may be null.
        val adapter = PatientStudyGroupsAdapter(studyGroupViewHolder.studyGroup, _activity, patientViewModel.patient)
        recyclerView.adapter = adapter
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

    override fun onCreate(savedInstanceState: Bundle ?) {
        super.onCreate(savedInstanceState)
        // Without a "patient" argument the screen leaves at once; the patient shown is still read
        // from the shared view model, not from this argument.
        if (arguments?.getParcelable<Patient>("patient") == null) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientDetailListBinding.inflate(inflater, container, false)
        binding.optionsSwitch.visibility = View.VISIBLE
        // These observers are tied to the activity's lifecycle, not the view's, so they must be
        // removed in onDestroyView, or a later emission would reach binding after it is nulled and
        // throw.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        studyGroupViewHolder.currentStudyGroup.observe(_activity, studyGroupObserver)
        reportsViewModel._items.observe(_activity, reportsObserver)
        // Resolves the theme attribute topNavColor to a color resource id, which then tints the
        // highlighted tab.
        val navColor = run {
            val resolved = TypedValue()
            context?.theme?.resolveAttribute(R.attr.topNavColor, resolved, true)
            val index = resolved.resourceId
            index
        }
        // Each tab button gives itself the rounded background tinted with navColor and clears the
        // other button, then records the tab and redraws.
        binding.studies.setOnClickListener {
            binding.reports.setBackgroundColor(Color.TRANSPARENT)
            binding.studies.setBackgroundResource(R.drawable.rounded_button_bg)
            binding.studies.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), navColor) )
            radiologyScreenViewModel.currentTab = 0
            studyGroupUpdated()
        }
        binding.reports.setOnClickListener {
            binding.studies.setBackgroundColor(Color.TRANSPARENT)
            binding.reports.setBackgroundResource(R.drawable.rounded_button_bg)
            binding.reports.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), navColor) )
            radiologyScreenViewModel.currentTab = 1
            reportsUpdated()
        }
        // Restores the highlight for the tab saved in radiologyScreenViewModel; the list itself
        // waits for the observers to deliver data.
        if (radiologyScreenViewModel.currentTab == 0) {
            binding.reports.setBackgroundColor(Color.TRANSPARENT)
            binding.studies.setBackgroundResource(R.drawable.rounded_button_bg)
            binding.studies.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), navColor) )
        } else {
            binding.studies.setBackgroundColor(Color.TRANSPARENT)
            binding.reports.setBackgroundResource(R.drawable.rounded_button_bg)
            binding.reports.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), navColor) )
        }
        // Stays visible until a successful update for the visible tab, or either request's error
        // callback, hides it.
        binding.loading.visibility = View.VISIBLE
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, binding would throw, which is why the request callbacks use _binding with
        // safe calls.
        _binding = null
        patientViewModel.currentPatient.removeObserver(patientObserver)
        studyGroupViewHolder.currentStudyGroup.removeObserver(studyGroupObserver)
        reportsViewModel._items.removeObserver(reportsObserver)
    }

    companion object {
        val TAG: String get() = "PatientFacesheet"
    }

}
