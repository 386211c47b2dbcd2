/*
 * Shows the current patient's primary-care provider and links to the notification, provider,
 * handoff, facesheet and dialer screens. The patient comes from the activity's shared
 * SinglePatientViewModel. Its currentPatient LiveData is observed from onCreateView until
 * onDestroyView. Each emission runs patientUpdated, which rebinds the provider block and replaces
 * the click listeners so they hold the latest patient. The facesheet listener is set once and
 * reads the patient only when clicked.
 */
package care.photon.photonplus.fragments.patient

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import care.photon.photonplus.R
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientSettingsBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

class PatientSettingsFragment : RootFragment() {
    private var _binding: FragmentPatientSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    var threadViews = mutableListOf<PatientThreadView>()

    /**
     * Lazy, so observe and removeObserver get the same instance; a fresh Observer would never be
     * removed.
     */
    val patientObserver: Observer<Patient?> by lazy {
        Observer<Patient?> {
            patientUpdated()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * With no patient nothing is touched, so the views and listeners from the last update stay in
     * place.
     */
    fun patientUpdated() {
        patientViewModel.patient?.let {patient ->
            patient.primaryCare?.let {
                Glide.with(binding.primaryCareAvatar)
                    .load(it.getUserAvatar(_activity))
                    .signature(ObjectKey(_activity.currentLoginCount))
                    .into(binding.primaryCareAvatar)
                // The call button only appears when a phone number exists, so the dial listener
                // below normally has a number to use.
                if (!it.phone.isNullOrEmpty()) {
                    binding.primaryCareSubline.text = it.phone
                    binding.primaryCareSubline.visibility = View.VISIBLE
                    binding.call.visibility = View.VISIBLE
                } else {
                    binding.primaryCareSubline.visibility = View.GONE
                    binding.call.visibility = View.GONE
                }
                binding.primaryCareName.text = if (it.username.isNullOrEmpty()) "No Provider Assigned" else it.username
                // A provider counts as assigned only when userId > 0; a primaryCare object with
                // userId 0 still shows "Assign a Provider".
                binding.primaryCareAssign.text = if (it.userId > 0) "Change Provider" else "Assign a Provider"
            } ?: run {
                binding.primaryCareAvatar.setImageResource(R.color.photon_blue)
                binding.primaryCareSubline.visibility = View.GONE
                binding.call.visibility = View.GONE
                binding.primaryCareName.text = getString(R.string.no_primary_care_assigned)
                binding.primaryCareAssign.text = getString(R.string.assign_a_provider)
            }

            // Each handler passes the patient captured in this update under the "patient" key.
            binding.notifications.setOnClickListener {view ->
                val bundle = bundleOf("patient" to patient)

                _activity.navigate(R.id.action_patientHomeFragment_to_patientNotificationSettingsFragment, bundle)
            }

            binding.primaryCareAssign.setOnClickListener {view ->
                val bundle = bundleOf("patient" to patient)

                _activity.navigate(R.id.action_patientHomeFragment_to_patientPCPOptionsFragment, bundle)
            }

            binding.handoffPatient.setOnClickListener {view ->
                val bundle = bundleOf("patient" to patient)

                _activity.navigate(R.id.action_patientHomeFragment_to_patientHandoffAndRemoveFragment, bundle)
            }

            binding.call.setOnClickListener { view ->
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    data = Uri.parse("tel:${patient.primaryCare?.phone}")
                }
                _activity.startActivity(callIntent)
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPatientSettingsBinding.inflate(inflater, container, false)

        // The activity is the lifecycle owner here, so this registration outlives the view and
        // must be removed in onDestroyView.
        patientViewModel.currentPatient.observe(_activity, patientObserver)

        // The URL ends with the patient id, so id 42 gives USER_PDF_ROUTE followed by "/42".
        // Nothing happens when there is no patient.
        binding.facesheet.setOnClickListener {view ->
            patientViewModel.patient?.let { patient ->
                val url = "${AppConstants.USER_PDF_ROUTE}/${patient.patientId}"

                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putParcelable("patient", patient)

                _activity.navigate(
                    R.id.action_patientHomeFragment_to_patientPDFFragment,
                    bundle
                )
            }
        }

        return binding.root
    }

    fun updatePatient(patient: Patient) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Without this removal a later emission would run patientUpdated against a null binding
        // and throw.
        patientViewModel.currentPatient.removeObserver(patientObserver)
    }

    companion object {
        val TAG = "PatientHomeFragment"
    }
}
