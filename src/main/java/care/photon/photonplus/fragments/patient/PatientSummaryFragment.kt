/*
 * Requests media and a summary for the current patient, then shows the summary as a list.
 * Emissions from the shared SinglePatientViewModel start both requests. The media result is stored
 * in a PatientMediaViewModel owned by this fragment, and its currentMedia emissions call
 * renderMedia. The summary result is turned straight into a PatientSummaryAdapter. Both observers
 * use the activity as owner and are removed in onDestroyView.
 */
package care.photon.photonplus.fragments.patient

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.adapters.PatientSummaryAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientMediaBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.MediaResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.ViewModels

class PatientSummaryFragment : RootFragment() {
    private var _binding: FragmentPatientMediaBinding? = null
    private val binding get() = _binding!!
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }
    val mediaViewModel: ViewModels.PatientMediaViewModel by lazy {
        // ViewModelProvider(this) ties this view model to the fragment, so its media is not shared
        // with other screens.
        ViewModelProvider(this).get(ViewModels.PatientMediaViewModel::class.java)
    }

    var threadViews = mutableListOf<PatientThreadView>()

    val patientObserver: Observer<Patient?> by lazy {
        Observer<Patient?> {
            patientUpdated()
        }
    }

    val mediaObserver: Observer<List<MediaResponse>> by lazy {
        Observer<List<MediaResponse>> {
            mediaUpdated()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Every patient emission with a non-null patient triggers new media and summary requests.
     */
    fun patientUpdated() {
        // A null patient starts no requests.
        patientViewModel.patient?.let {
            fetchMedia(it)
            // The two requests run independently, and either may finish first.
            fetchOverview(it)
        }
    }

    fun mediaUpdated() {
        renderMedia()
    }

    fun fetchMedia(patient: Patient) {
        Api.getPatientMedia(
            patient,
            _activity.apiToken,
            Looper.getMainLooper(),
            onFailure = { error ->
                _activity.showSnackbar("Error retrieving Patient Media. Please try again later or contact support.")
            },
            onComplete = { response ->
                mediaViewModel.updateMedia(response)
            }
        )
    }

    fun fetchOverview(patient: Patient) {
        Api.getOverview(patient, apiToken, Looper.getMainLooper(), onFailure = {
            _activity.showSnackbar("Error retrieving Patient Summary. Please try again later or contact support.")
        }) { summary ->
            _binding?.mediaList?.layoutManager = LinearLayoutManager(_activity)
            _binding?.mediaList?.adapter = PatientSummaryAdapter(summary)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPatientMediaBinding.inflate(inflater, container, false)

        patientViewModel.currentPatient.observe(_activity, patientObserver)
        // As with the patient observer, the activity is the owner, so the matching removal in
        // onDestroyView is required.
        mediaViewModel.currentMedia.observe(_activity, mediaObserver)

        return binding.root
    }

    fun renderMedia() {
        // Cleared on every render, so views from an earlier media list are not kept.
        threadViews.clear()

        mediaViewModel.media?.let {
            for (post in it) {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        patientViewModel.currentPatient.removeObserver(patientObserver)
        mediaViewModel.currentMedia.removeObserver(mediaObserver)
    }

    fun updatePatient(patient: Patient) {
    }

    companion object {
        val TAG = "PatientHomeFragment"
    }
}
