/*
 * Shows one patient's lab results as a list, and lets the user open a single lab's detail rows or
 * a graph for one item. When the patient in the activity's shared patient view model changes, the
 * header is filled in and a network fetch starts. The fetched labs are stored in a labs view
 * model, and the labs observer redraws the screen. Detail mode lives in that view model as
 * showingLabsDetail and detailLabItem, so a redraw keeps an open detail in place. The binding
 * exists only between onCreateView and onDestroyView, and the detail callbacks check it before
 * touching views.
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
import care.photon.photonplus.R
import care.photon.photonplus.adapters.PatientLabsAdapter
import care.photon.photonplus.adapters.PatientSubLabsAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientDetailListBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.LabDetailResponse
import care.photon.photonplus.models.api.responses.LabResponse
import care.photon.photonplus.models.api.responses.beans.LabItem
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.bundleOf
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.ViewModels

class PatientLabsFragment : RootFragment(){

    private var _binding: FragmentPatientDetailListBinding? = null

    /**
     * These are lazy and reused, so the same instances passed to observe can later be removed in
     * onDestroyView.
     */
    val patientObserver by lazy { Observer<Patient?> { patientUpdated() } }
    val labsObserver by lazy { Observer<List<LabResponse>>{ labsUpdated() } }

    val patientViewModel: ViewModels.SinglePatientViewModel  by lazy {
        _activity.currentPatientViewModel
    }

    val labsViewModel: ViewModels.LabsViewModel by lazy {
        // Scoped to this fragment, so the labs and detail state outlive a view rebuild but belong
        // to this fragment instance only.
        ViewModelProvider((this)).get(ViewModels.LabsViewModel::class.java)
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Only a non-null patient fills the header and starts a fetch. A null patient leaves the
     * loading indicator showing.
     */
    fun patientUpdated(){
        if (patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.let { capitalizeEachWord(it) }
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""
            fetchLabs()
        }
    }

    fun fetchLabs(){
        // Callbacks run on the main looper. On success the labs are only stored in the view model,
        // and no view is touched here.
        Api.getPatientLabs(patientViewModel.patient!!, apiToken, Looper.getMainLooper(),onFailure = {
            _activity.showSnackbar("Error retrieving Patient Labs. Please try again later or contact support.")
            _binding?.loading?.visibility = View.GONE
        }){
            labsViewModel.labs = it
        }
    }

    fun labsUpdated(){
        // With detail open, the cached detail is redrawn instead of the list. If detailLabItem is
        // null, the list is left as it was, but loading is still hidden below.
        if(labsViewModel.showingLabsDetail){
            labsViewModel.detailLabItem?.let { renderLabDetails(it) }
        } else {
            binding.list.layoutManager = LinearLayoutManager(requireContext())
            binding.list.adapter = PatientLabsAdapter(labsViewModel.labs, _activity, this)
            // Null or empty labs show the empty state over an empty list.
            if(!labsViewModel.labs.isNullOrEmpty()){
                binding.emptyState.visibility = View.GONE
            } else {
                binding.emptyState.visibility = View.VISIBLE
            }
        }

        binding.loading.visibility = View.GONE
    }

    fun loadLab(item: LabResponse?){
        binding.loading.visibility = View.VISIBLE
        // Clearing the adapter blanks the list while the detail loads. A null item leaves the
        // spinner visible with no list.
        binding.list.adapter = null
        if(item != null) {
            Api.getPatientLab(item, apiToken, Looper.getMainLooper(),
                onFailure = {
                    _activity.showSnackbar(
                        "Error retrieving Patient Lab. Please try again later or contact support."
                    )
                    if (_binding != null) labsUpdated()
                }) {
                // This skips rendering if the view was destroyed before the response came back. On
                // failure, labsUpdated redraws the previous list or detail instead.
                if (_binding != null) renderLabDetails(it)
            }
        }
    }

    fun renderLabDetails(labDetailResponse: LabDetailResponse){
        binding.list.layoutManager = LinearLayoutManager(_activity)
        binding.list.adapter = PatientSubLabsAdapter(labDetailResponse, _activity, this)
        binding.loading.visibility = View.GONE
        // Recording detail mode lets labsUpdated and the back button know a detail is showing.
        labsViewModel.showingLabsDetail = true
        labsViewModel.detailLabItem = labDetailResponse
    }

    fun updatePatient(patient: Patient){
        patientViewModel.updatePatient(patient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "patient" argument, the fragment navigates back at once. The parsed patient is
        // not used further, because the patient is read from the activity's view model.
        arguments?.getParcelable<Patient>("patient") ?: kotlin.run {
            findNavController().navigateUp()
        }
    }

    fun openGraph(item: LabItem) {
        val args = bundleOf(Pair("lab", item))
        // The patient is added only when known, so the graph screen may receive just the lab.
        patientViewModel.patient?.let { args.putParcelable("patient", it) }
        _activity.navigate(R.id.action_patientLabsFragment_to_patientLabGraphFragment, args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPatientDetailListBinding.inflate(inflater, container, false)
        // These observers are tied to the activity's lifecycle, not the view's, which is why
        // onDestroyView removes them by hand.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        labsViewModel.currentLabs.observe(_activity, labsObserver)
        binding.loading.visibility = View.VISIBLE
        // Back closes the lab detail first, then leaves the screen
        binding.back.setOnClickListener {
            if(labsViewModel.showingLabsDetail){
                labsViewModel.showingLabsDetail = false
                labsViewModel.detailLabItem = null
                // This redraws the list from the labs already held, without fetching again.
                labsUpdated()
            } else {
                findNavController().navigateUp()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        patientViewModel.currentPatient.removeObserver(patientObserver)
        labsViewModel.currentLabs.removeObserver(labsObserver)
    }

    companion object {
        val TAG: String = "PatientFacesheet"
    }

    var threadViews = mutableListOf<PatientThreadView>()

}
