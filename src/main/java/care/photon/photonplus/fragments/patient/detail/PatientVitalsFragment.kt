/*
 * Shows a patient's vitals as a summary list and, for one chosen vital, as a history list. Data
 * flows from the activity-wide patient LiveData into patientUpdated, which fills the header and
 * calls fetchVitals. The fetched list is stored in the fragment-scoped vitals view model, whose
 * LiveData drives vitalsUpdated to rebuild the summary adapter. loadVital swaps in a history
 * adapter and sets showingVitalHistory, which the back button reads to go back to the summary
 * before it leaves the screen. Both observers are tied to the activity, so onDestroyView removes
 * them and nulls the binding, and network callbacks check the binding first.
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

import care.photon.photonplus.adapters.PatientSubVitalsAdapter
import care.photon.photonplus.adapters.PatientVitalsAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientDetailListBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.VitalResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.ViewModels

class PatientVitalsFragment : RootFragment() {
    companion object {
        val TAG = "PatientFacesheet"
    }

    // Data
    private var _binding: FragmentPatientDetailListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why async callbacks test _binding instead.
     */
    private val binding get() = _binding!!

    var threadViews: List<PatientThreadView> = ArrayList()

    /**
     * Taken from the activity, so the patient state is shared beyond this fragment.
     */
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    /**
     * Lazy, so the same instance is passed to observe and removeObserver; the emitted value is
     * ignored and the view model is read directly.
     */
    val patientObserver: Observer<Patient?> by lazy {
        Observer { patientUpdated() }
    }

    /**
     * Scoped to this fragment, unlike the patient view model.
     */
    val vitalsViewModel: ViewModels.VitalsViewModel by lazy {
        ViewModelProvider(this).get(ViewModels.VitalsViewModel::class.java)
    }

    val vitalsObserver: Observer<List<VitalResponse>> by lazy {
        Observer { vitalsUpdated() }
    }

    /**
     * True while the list shows one vital's history; the back button uses it to choose between
     * returning to the summary and leaving the screen.
     */
    var showingVitalHistory = false


    fun patientUpdated() {
        // A null patient leaves the header and list untouched and triggers no fetch.
        if (patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""

            fetchVitals()
        }
    }

    fun loadVital(vital: VitalResponse?) {
        binding.loading.visibility = View.VISIBLE
        // Clearing the adapter hides the summary rows while the history request is in flight.
        binding.list.adapter = null
        if (vital != null) {
            Api.getPatientVitalHistory(
               patientViewModel.patient!!,
               vital,
               getApiToken(),
               Looper.getMainLooper(),
                { err ->
                    _activity.showSnackbar(
                        "Error retrieving Patient vitals. Please try again later or contact support."
                    )
                    // The view may already be destroyed when this main-looper callback runs, and
                    // touching binding then would throw.
                    if (_binding == null) return@getPatientVitalHistory
                    // Restores the summary rows and hides the loading indicator.
                    vitalsUpdated()
                },
                {
                    // Same guard as the error path, for a view destroyed before the history
                    // arrives.
                    if (_binding == null) return@getPatientVitalHistory
                    binding.list.layoutManager = LinearLayoutManager(requireContext())
                    binding.list.adapter = PatientSubVitalsAdapter(
                        it,
                        _activity,
                        this
                    )
                    binding.loading.visibility = View.GONE
                    showingVitalHistory = true
                }
            )
        }
    }

    fun vitalsUpdated() {
        // Rebuilds the summary adapter each time, which also replaces any history adapter that
        // loadVital installed.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter =
            PatientVitalsAdapter(vitalsViewModel.vitals, _activity, this)

        vitalsViewModel.vitals.let {
            // A null list and an empty list both show the empty state, and the adapter still
            // receives the list as it is.
            if (it.isNullOrEmpty()) {
                binding.emptyState.visibility = View.VISIBLE
            } else {
                binding.emptyState.visibility = View.GONE
            }
        }
        binding.loading.visibility = View.GONE
    }

    fun fetchVitals() {
        Api.getPatientVitals(
            patientViewModel.patient!!,
            getApiToken(),
            Looper.getMainLooper(),
            { err ->
                _activity.showSnackbar(
                    "Error retrieving Patient vitals. Please try again later or contact support."
                )
                // Uses _binding because the view may be gone by the time the error arrives.
                _binding?.loading?.visibility = View.GONE
            },
            {
                // The list is redrawn only when currentVitals notifies vitalsObserver, not here.
                vitalsViewModel.vitals = it
            }
        )
    }

    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing patient argument sends the user straight back up the navigation stack.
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

        // Data init
        patientViewModel.currentPatient.observe(
            _activity,
            patientObserver
        )
        vitalsViewModel.currentVitals.observe(
            _activity,
            vitalsObserver
        )

        // Stays visible until vitalsUpdated or the fetch error handler hides it.
        binding.loading.visibility = View.VISIBLE

        binding.back.setOnClickListener {
            if (showingVitalHistory) {
                showingVitalHistory = false
                vitalsUpdated() // Go back to summary of vitals
            } else {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Without removal, a later patient change would call patientUpdated and hit the nulled
        // binding.
        patientViewModel.currentPatient.removeObserver(patientObserver)
        vitalsViewModel.currentVitals.removeObserver(vitalsObserver)
    }
}
