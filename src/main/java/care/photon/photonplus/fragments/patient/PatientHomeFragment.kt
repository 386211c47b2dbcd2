/*
 * Patient chart hub whose tiles each navigate with the patient as a "patient" parcelable; the
 * history, medication and allergy tiles reuse the demographics destination and add a "direct-to"
 * key naming the section. The labs, vitals, cardiology and transcriptions tiles are shown only
 * when the user has that permission at the patient's location, checked once while the view is
 * created. A patient observer recolours each tile's status strip: neutral when its badge count is
 * zero, blue otherwise.
 */
package care.photon.photonplus.fragments.patient

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import care.photon.photonplus.R
import care.photon.photonplus.databinding.FragmentPatientHomeBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.security.Permission
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.ViewModels

class PatientHomeFragment : RootFragment()  {

    private var _binding: FragmentPatientHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy so a single Observer instance is registered each time a view is created.
     */
    val patientObserver by lazy { Observer<Patient?> {
        patientUpdated()
    } }

    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    /**
     * Worked case: labsBadgeCount 0 gives the neutral colour, labsBadgeCount 3 gives photon_blue,
     * and a null patient turns all five badge strips blue.
     */
    fun patientUpdated() {
        val patient = patientViewModel.patient
        val normalColor = ContextCompat.getColor(_activity, R.color.photon_blue)

        val value = TypedValue()
        // Resolves the theme attribute following references, and value.data is then used directly
        // as the colour int.
        _activity.theme.resolveAttribute(R.attr.indicatorNeutral, value, true);
        val nothingColor = value.data
        if (patient != null && patient.labsBadgeCount == 0) {
            binding.statusIndicatorLabs.setBackgroundColor(nothingColor)
        } else {
            binding.statusIndicatorLabs.setBackgroundColor(normalColor)
        }

        if (patient != null && patient.vitalsBadgeCount == 0) {
            binding.statusIndicatorVitals.setBackgroundColor(nothingColor)
        } else {
            binding.statusIndicatorVitals.setBackgroundColor(normalColor)
        }

        if (patient != null && patient.radiologyBadgeCount == 0) {
            binding.statusIndicatorRadiology.setBackgroundColor(nothingColor)
        } else {
            binding.statusIndicatorRadiology.setBackgroundColor(normalColor)
        }

        if (patient != null && patient.cardiologyBadgeCount == 0) {
            binding.statusIndicatorCardiology.setBackgroundColor(nothingColor)
        } else {
            binding.statusIndicatorCardiology.setBackgroundColor(normalColor)
        }

        if (patient != null && patient.transcriptionsBadgeCount == 0) {
            binding.statusIndicatorTranscriptions.setBackgroundColor(nothingColor)
        } else {
            binding.statusIndicatorTranscriptions.setBackgroundColor(normalColor)
        }

        // The chart tiles have no badge count of their own, so they show the neutral colour.
        listOf(binding.statusIndicatorDemographics, binding.statusIndicatorAllergies, binding.statusIndicatorMedication,
            binding.statusIndicatorPastMedicalHistory, binding.statusIndicatorSurgicalHistory, binding.statusIndicatorSocialHistory
        ).forEach { it.setBackgroundColor(nothingColor) }
    }

    /**
     * Stores the patient on the shared view model, which the click handlers read from when they
     * navigate.
     */
    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientHomeBinding.inflate(inflater, container, false)

        // Observes with the view's lifecycle as owner, so updates keep coming while the view
        // lives.
        patientViewModel.currentPatient.observe(viewLifecycleOwner, patientObserver)

        // The location is read once and reused for every permission check below
        val locationId = patientViewModel.patient?.locationId ?: ""
        currentUser?.hasAccessToPatientData(locationId, "")

        // A null currentUser or a denied permission returns false, which hides the tile. The check
        // uses the locationId captured when the view was created, so later patient changes do not
        // recompute tile visibility.
        fun checkAccess(permission: String): Boolean {
            return currentUser?.hasAccessToPatientData(locationId, permission )?: false
        }

        // Each click reads patientViewModel.patient at click time, so the latest patient is sent,
        // and a null one is passed through as null.
        binding.demographics.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            _activity.navigate(R.id.action_patientHomeFragment2_to_patientDemographicsFragment, bundle)
        }

        // GONE removes the tile from the layout entirely instead of leaving an empty gap.
        if (checkAccess(Permission.PATIENT_LABS)) {
            binding.labs.visibility = View.VISIBLE
        } else {
            binding.labs.visibility = View.GONE
        }

        // Same destination as the demographics tile; the "direct-to" value tells it which section
        // to open.
        binding.pastMedicalHistory.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            bundle.putString("direct-to", "past-medical-history")
            _activity.navigate(R.id.action_patientHomeFragment2_to_patientDemographicsFragment, bundle)
        }

        binding.pastSurgicalHistory.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            bundle.putString("direct-to", "past-surgical-history")
            _activity.navigate(R.id.action_patientHomeFragment2_to_patientDemographicsFragment, bundle)
        }

        binding.homeMedications.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            bundle.putString("direct-to", "home-medications")
            _activity.navigate(R.id.action_patientHomeFragment2_to_patientDemographicsFragment, bundle)
        }

        binding.allergies.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            bundle.putString("direct-to", "allergies")
            _activity.navigate(R.id.action_patientHomeFragment2_to_patientDemographicsFragment, bundle)
        }

        binding.socialHistory.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            bundle.putString("direct-to", "social-history")
            _activity.navigate(R.id.action_patientHomeFragment2_to_patientDemographicsFragment, bundle)
        }

        // The listener is set even when the tile is GONE, but a hidden tile cannot be clicked.
        binding.labs.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            _activity.navigate(R.id.action_patientHomeFragment_to_patientLabsFragment, bundle)
        }

        if (checkAccess(Permission.PATIENT_VITALS)) {
            binding.vitals.visibility = View.VISIBLE
        } else {
            binding.vitals.visibility = View.GONE
        }

        binding.vitals.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            _activity.navigate(R.id.action_patientHomeFragment_to_patientVitalsFragment, bundle)
        }


        // Radiology has no permission check here, so its visibility stays as the layout defines
        // it.
        binding.radiology.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            _activity.navigate(R.id.action_patientHomeFragment_to_patientRadiologyFragment, bundle)
        }

        // Cardiology follows the same rule as labs and vitals, keyed to PATIENT_CARDIOLOGY.
        if (checkAccess(Permission.PATIENT_CARDIOLOGY)) {
            binding.cardiology.visibility = View.VISIBLE
        } else {
            binding.cardiology.visibility = View.GONE
        }

        binding.cardiology.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            _activity.navigate(R.id.action_patientHomeFragment_to_patientCardiologyFragment, bundle)
        }

        // Transcriptions follows the same rule, keyed to PATIENT_TRANSCRIPTIONS.
        if (checkAccess(Permission.PATIENT_TRANSCRIPTIONS)) {
            binding.transcriptions.visibility = View.VISIBLE
        } else {
            binding.transcriptions.visibility = View.GONE
        }

        binding.transcriptions.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", patientViewModel.patient)
            _activity.navigate(R.id.action_patientHomeFragment_to_patientTranscriptionAndNotesFragment, bundle)
        }

        return binding.root
    }

    companion object {
        val TAG = "PatientHomeFragment"
    }

}
