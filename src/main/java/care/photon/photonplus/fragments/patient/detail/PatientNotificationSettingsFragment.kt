/*
 * Shows a screen of notification switches that works in one of two modes, picked once from the
 * "all_patients" argument: settings for the whole user account, or settings for the patient
 * currently held by the activity's shared patient view model. Two LiveData observers, one on the
 * current patient and one on the user, fill the header labels and call evaluateSettings.
 * evaluateSettings sets each switch from the stored flag and then attaches a listener that sends
 * any change to the server. On success it asks the activity to reload the user or the patient
 * data, and the observers react when that data changes. The observers are registered in
 * onCreateView and must be removed in onDestroyView, before the binding is cleared.
 */
package care.photon.photonplus.fragments.patient.detail

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import care.photon.photonplus.R
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientNotificationSettingsBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.constants.FieldConstants
import care.photon.photonplus.models.api.requests.GenericFieldRequestBody
import care.photon.photonplus.models.api.requests.PatientFieldRequestBody
import care.photon.photonplus.models.security.User
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.net.ApiCall
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util.capitalizeEachWord
import com.fasterxml.jackson.databind.JsonNode

class PatientNotificationSettingsFragment : RootFragment() {
    companion object {
        val TAG = "PatientFacesheet"
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * fails on the !! in the getter.
     */
    private var _binding: FragmentPatientNotificationSettingsBinding? = null
    private val binding get() = _binding!!
    var threadViews: MutableList<PatientThreadView> = mutableListOf()

    /**
     * Scoped to this fragment through ViewModelProvider(this), so allPatients survives
     * configuration changes together with the fragment.
     */
    val localViewModel: PatientNotificationsViewModel by lazy {
        ViewModelProvider(this)[PatientNotificationsViewModel::class.java]
    }

    class PatientNotificationsViewModel: ViewModel() {
        /**
         * Stays false, meaning patient mode, unless onCreate finds the argument set to true.
         */
        var allPatients = false
    }

    /**
     * Lazy, so _activity is only read when first used. Every fragment showing the current patient
     * shares this instance.
     */
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    /**
     * Ignores the value it is given and reads patientViewModel.patient instead. It clears the
     * loading indicator on every emission, including null, and this is what ends the spinner after
     * a patient update succeeds.
     */
    val patientObserver: Observer<Patient?> by lazy {
        Observer { pt ->
            _activity.setLoading(false)
            patientUpdated()
        }
    }

    /**
     * Runs only for a non-null user, and fills the labels and switches only in all-patients mode.
     * In patient mode it still clears the loading indicator.
     */
    val userObserver: Observer<User?> by lazy {
        Observer {
            it?.let {
                _activity.setLoading(false)
                if (localViewModel.allPatients) {
                    binding.patientName.text = getString(R.string.notification_settings)
                    binding.locationName.text = getString(R.string.applies_to_all_patients)
                    evaluateSettings()
                }
            }
        }
    }

    /**
     * Acts only in patient mode and only when a patient is loaded. Otherwise the labels and
     * switches keep their previous state. A null subline is shown as an empty string.
     */
    fun patientUpdated() {
        if (this.patientViewModel.patient != null && !this.localViewModel.allPatients) {
            binding.patientName.text = this.patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = this.patientViewModel.patient?.generateSubline()?: ""
            evaluateSettings()
        }
    }

    /**
     * Each switch is given its stored value before its listener is attached. On the first run this
     * keeps the initial assignment from sending a request. Both branches fill the same switches,
     * except that the admit row only exists in user mode.
     */
    fun evaluateSettings() {
        if (localViewModel.allPatients) {
            // User level settings
            binding.newLabsSwitch.isChecked = currentUser?.onLab ?: false
            // The new state is sent as the string "true" or "false", together with the
            // notification field type and the category constant.
            binding.newLabsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.lab))
            }
            binding.newMediaSwitch.isChecked = currentUser?.onMedia ?: false
            binding.newMediaSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.media))
            }
            binding.newRadiologySwitch.isChecked = currentUser?.onStudy ?: false
            binding.newRadiologySwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.study))
            }
            binding.newReportsSwitch.isChecked = currentUser?.onReport ?: false
            binding.newReportsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.report))
            }
            binding.newCardiologySwitch.isChecked = currentUser?.onCardiology ?: false
            binding.newCardiologySwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.cardiology))
            }
            binding.newVitalsSwitch.isChecked = currentUser?.onVital ?: false
            binding.newVitalsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.vitalSign))
            }
            binding.newTranscriptionsSwitch.isChecked = currentUser?.onTranscription ?: false
            binding.newTranscriptionsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.transcription))
            }
            binding.patientDischargeSwitch.isChecked = currentUser?.onDischarge ?: false
            binding.patientDischargeSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.discharge))
            }
            binding.patientAdmitSwitch.isChecked = currentUser?.onAdmit ?: false
            binding.patientAdmitSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.admit))
            }
            // The admit row is shown only here. The patient branch hides it and gives it no
            // patient-level setting.
            binding.patientAdmit.visibility = View.VISIBLE
            binding.myRadiologyOrderResultsSwitch.isChecked = currentUser?.onOrderResult ?: false
            binding.myRadiologyOrderResultsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.orderResults))
            }
            binding.myLabOrderResultsSwitch.isChecked = currentUser?.onLabResult ?: false
            binding.myLabOrderResultsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updateUserNotificationSetting(GenericFieldRequestBody(FieldConstants.NOTIFICATIONS_FIELD_TYPE, isChecked.toString(), GenericFieldRequestBody.orderLabResults))
            }
        } else {
            // Patient-level controllers
            binding.newLabsSwitch.isChecked = this.patientViewModel.patient?.isOnLab ?: false
            binding.newLabsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_lab, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.newMediaSwitch.isChecked = this.patientViewModel.patient?.isOnMedia ?: false
            binding.newMediaSwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_media, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.newRadiologySwitch.isChecked = this.patientViewModel.patient?.isOnStudy ?: false
            binding.newRadiologySwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_study, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.newReportsSwitch.isChecked = this.patientViewModel.patient?.isOnReport ?: false
            binding.newReportsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_report, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.newCardiologySwitch.isChecked = this.patientViewModel.patient?.isOnCardiology ?: false
            binding.newCardiologySwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_cardiology, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.newVitalsSwitch.isChecked = this.patientViewModel.patient?.isOnVital ?: false
            binding.newVitalsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_vitalSign, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.newTranscriptionsSwitch.isChecked = this.patientViewModel.patient?.isOnTranscription ?: false
            binding.newTranscriptionsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_transcription, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.patientDischargeSwitch.isChecked = this.patientViewModel.patient?.isOnDischarge ?: false
            binding.patientDischargeSwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_discharge, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.myRadiologyOrderResultsSwitch.isChecked = this.patientViewModel.patient?.isOnOrderResult ?: false
            binding.myRadiologyOrderResultsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_orderResults, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.myLabOrderResultsSwitch.isChecked = this.patientViewModel.patient?.isOnLabResult ?: false
            binding.myLabOrderResultsSwitch.setOnCheckedChangeListener { _, isChecked ->
                updatePatientNotificationSetting(PatientFieldRequestBody(value = isChecked, type = GenericFieldRequestBody.p_orderLabResults, patientId = this.patientViewModel.patient?.patientId ?: 0))
            }
            binding.patientAdmit.visibility = View.GONE
        }
    }

    /**
     * Turns on loading and sends a PUT with the callbacks posted to the main looper. The first
     * callback handles failure by showing a snackbar and clearing loading. The second handles
     * success and only asks the activity for a fresh user, so loading stays on until userObserver
     * receives the non-null user.
     */
    fun updateUserNotificationSetting(item: GenericFieldRequestBody) {
        _activity.setLoading(true)
        Api.updateUser(item, apiToken, Looper.getMainLooper(), {
            _: JsonNode? ->
            _activity.showSnackbar("Error updating Notification Settings. Please try again later or contact support.")
            _activity.setLoading(false)
        }, {
            _activity.requestUserUpdate()
        }, ApiCall.Method.PUT)
    }

    /**
     * The request is sent only when a patient is loaded. On success both the single patient and
     * the patient list are refreshed, and patientObserver clears loading when currentPatient
     * emits.
     */
    fun updatePatientNotificationSetting(item: PatientFieldRequestBody) {
        _activity.setLoading(true)
        this.patientViewModel.patient?.let {
            Api.updatePatient(it, item, apiToken, Looper.getMainLooper(), {
                _ ->
                _activity.showSnackbar("Error updating Patient Notification Settings. Please try again later or contact support.")
                _activity.setLoading(false)
            }, {
                _activity.refreshSinglePatient()
                _activity.refreshPatientList()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a missing bundle yields false, which means patient mode.
        this.localViewModel.allPatients = arguments?.getBoolean("all_patients")?: false
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the observers are registered. LiveData that already holds
        // a value delivers it as soon as the observer is active, and the observers write to
        // binding.
        _binding = FragmentPatientNotificationSettingsBinding.inflate(inflater, container, false)

        // The activity, not the view lifecycle, owns these observations. They would outlive this
        // view, which is why onDestroyView removes them by hand. The lazy properties give the same
        // observer instances to both observe and removeObserver.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        _activity.photonApplication.userAppViewModel._user.observe(_activity, userObserver)

        // Leaving the screen is the only navigation here. Settings are sent as each switch
        // changes, so there is nothing to save on exit.
        binding.dismisser.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers touch binding. They have to be detached before _binding is nulled, or a
        // later emission, still possible while the activity lives, would fail on the !! getter.
        _activity.photonApplication.userAppViewModel._user.removeObserver(userObserver)
        patientViewModel.currentPatient.removeObserver(patientObserver)
        _binding = null
    }
}
