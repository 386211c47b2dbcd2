/*
 * Shows a patient's radiology reports as a list. The header and the report request are driven by
 * the current-patient view model that the activity shares. Each non-null patient it emits fills in
 * the name and subline and starts a fetch. A successful fetch stores its result in a view model
 * scoped to this fragment, and a change to that model's `_items` makes `reportsUpdated` rebuild
 * the list and switch between the list and the empty state. Observers are added in `onCreateView`
 * and removed in `onDestroyView`, and the binding exists only between those two calls.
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

import care.photon.photonplus.adapters.PatientReportsAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientDetailListBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.ViewModels

class PatientRadiologyReportsFragment : RootFragment() {
    private var _binding: FragmentPatientDetailListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    var threadViews: MutableList<PatientThreadView> = ArrayList()
    /**
     * Taken from the activity, so a patient set anywhere in that activity reaches this fragment.
     */
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }
    /**
     * Held lazily so the same Observer instance is passed to both observe and removeObserver.
     */
    val patientObserver by lazy { Observer<Patient?> { patientUpdated() } }
    val reportsViewModel: ViewModels.GenericPatientItemViewHolder by lazy {
        // Scoped to this fragment, so its reports are kept apart from those of other fragments.
        ViewModelProvider(this)[ViewModels.GenericPatientItemViewHolder::class.java]
    }
    val reportsObserver by lazy { Observer<List<GenericPatientItemResponse>> { reportsUpdated() } }

    /**
     * Runs on every currentPatient emission; a null patient leaves the header and list untouched,
     * and each non-null one starts a new request.
     */
    fun patientUpdated() {
        if(patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""
            fetchRadiologyReports()
        }
    }
    fun reportsUpdated() {
        // The layout manager and adapter are rebuilt on every update rather than changing items in
        // place.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = PatientReportsAdapter(reportsViewModel.items, _activity)
        binding.loading.visibility = View.GONE
        // Covers both a list that was never set and an empty response.
        if(reportsViewModel.items.isNullOrEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
        } else {
            binding.emptyState.visibility = View.GONE
        }
    }

    fun fetchRadiologyReports() {
        // With no patient, nothing is requested.
        patientViewModel.patient?.let { patient ->
            Api.getPatientRadiologyReports(patient, apiToken, Looper.getMainLooper(), { _ ->
                _activity.showSnackbar("Error retrieving Radiology Reports. Please try again later or contact support.")
                // The error callback can arrive after the fragment has left; navigation is
                // attempted only while it is still attached.
                if (this.isAdded) {
                    this.findNavController().navigateUp()
                }
            }, { response ->
                reportsViewModel.items = response
            })
        }
    }

    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is only checked for presence; the patient shown comes from the shared view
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
        // The activity is the lifecycle owner here, so these observers stay registered until
        // onDestroyView removes them.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        reportsViewModel._items.observe(_activity, reportsObserver)
        binding.back.setOnClickListener {
            this.findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        patientViewModel.currentPatient.removeObserver(patientObserver)
        reportsViewModel._items.removeObserver(reportsObserver)
    }

    companion object {
        val TAG = "PatientFacesheet"
    }
}
