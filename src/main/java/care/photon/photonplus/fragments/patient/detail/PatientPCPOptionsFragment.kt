/*
 * Shows the current patient's name and subline, fetches users for AppConstants.ROLE_PCP for that
 * patient, and lists them so one can be assigned as the patient's primary care provider. The
 * patient comes from the activity's SinglePatientViewModel. onCreateView registers an observer,
 * and each patient change fills the header and runs the fetch again. onDestroyView drops both the
 * binding and the observer. Network callbacks run on the main looper and check _binding first,
 * since the view may be gone by the time they return. After a successful assignment the activity
 * refreshes the patient and the fragment navigates back.
 */
package care.photon.photonplus.fragments.patient.detail

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.R
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientDetailListBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.requests.AssignPCPRequestBody
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.adapters.UserSearchResultAdapter
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.ViewModels
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList

class PatientPCPOptionsFragment: RootFragment(), SearchInterface {
    private var _binding: FragmentPatientDetailListBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so code that can run after the view is gone
     * reads _binding instead.
     */
    private val binding get() = _binding!!
    var threadViews: List<PatientThreadView> = ArrayList()

    /**
     * Lazy so that observe and removeObserver get the same instance, since removal matches by
     * instance.
     */
    val patientObserver: Observer<Patient?> by lazy {
        Observer<Patient?> {
            patientUpdated()
        }
    }

    /**
     * The emitted value is ignored and the view model's patient is read instead. If there is no
     * patient, the spinner set in onCreateView stays visible and nothing is fetched.
     */
    fun patientUpdated(){

        if (patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""

            fetchPCPOptions()
        }


    }

    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The observer is bound to the activity's lifecycle rather than the view's, so without
        // this removal it would keep firing and hit the null binding.
        patientViewModel.currentPatient.removeObserver(patientObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the presence of the "patient" argument is checked, because the patient shown always
        // comes from the view model.
        if (arguments?.getParcelable<Patient>("patient") == null) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = FragmentPatientDetailListBinding.inflate(inflater, container, false)
        // If a patient is already set, observing delivers it at once, which fills the header and
        // starts the first fetch.
        patientViewModel.currentPatient.observe(_activity, patientObserver)

        binding.loading.visibility = View.VISIBLE

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }


    fun updatePatient(patient: Patient){
        patientViewModel.updatePatient(patient)
    }

    override fun itemDeselected(pos: Int) {
        
    }

    override fun itemDeselected(item: Any) {

    }

    fun fetchPCPOptions() {
        binding.loading.visibility = View.VISIBLE

        // With no patient, no request is made and the spinner keeps showing.
        patientViewModel.patient?.let { patient ->
            Api.specialtyFetch(AppConstants.ROLE_PCP, null, patient, apiToken, Looper.getMainLooper(), { error: JsonNode ->
                _binding?.loading?.visibility = View.GONE
                _activity.showSnackbar("Error retrieving Specialty users. Please try again later or contact support.")
            }) { result: List<SpecialtyUser> ->
                val binding = _binding ?: return@specialtyFetch
                binding.loading.visibility = View.GONE

                with(binding.list) {
                    layoutManager = LinearLayoutManager(_activity)
                    // The fragment is passed as the SearchInterface, so taps on a row come back
                    // through itemSelected.
                    adapter = UserSearchResultAdapter(result, _activity, this@PatientPCPOptionsFragment)
                }
            }
        }
    }

    override fun itemSelected(item: Any) {
        // Relies on the adapter passing SpecialtyUser items; any other type throws
        // ClassCastException.
        val doc = item as SpecialtyUser
        patientViewModel.patient?.let { patient ->
            val body = AssignPCPRequestBody(doc.userId, patient.patientId)
            Api.updatePatient(patient, body, apiToken, Looper.getMainLooper(), { error: JsonNode ->
                val binding = _binding ?: return@updatePatient
                Snackbar.make(binding.list, "Error loading Providers. Please try again later or contact support.", Snackbar.LENGTH_SHORT)
                    .setBackgroundTint(ContextCompat.getColor(_activity, R.color.red))
                    .setTextColor(ContextCompat.getColor(_activity, R.color.white))
                    .show()
            }) { result: JsonNode ->
                _activity.refreshSinglePatient()
                // The patient refresh above runs even when the view is gone; only the snackbar and
                // navigation need the binding.
                val binding = _binding ?: return@updatePatient
                Snackbar.make(binding.list, "Successfully assigned Primary Care Provider.", Snackbar.LENGTH_SHORT)
                    .setBackgroundTint(ContextCompat.getColor(_activity, R.color.photon_blue))
                    .setTextColor(ContextCompat.getColor(_activity, R.color.white))
                    .show()
                // Leaving the screen happens only on success; on error the user stays to pick
                // again.
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        val TAG = "PatientFacesheet"
    }
}
