/*
 * Renders one patient row with a name, a details subline, an optional chief complaint and a
 * notification chip with a coloured status indicator, and opens the patient's home screen when
 * tapped. The row is fed through currentPatient, which posts to the patient LiveData. While the
 * view is attached, the RootActivity's lifecycle delivers changes to patientChangeObserver, which
 * reruns refreshStyle. init must follow inflation so its findViewById lookups find the layout's
 * children.
 */
package care.photon.photonplus.components

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.capitalizeEachWord

class PatientListView: ConstraintLayout {
    val patient: MutableLiveData<Patient> by lazy { MutableLiveData<Patient>() }
    val patientChangeObserver: Observer<Patient> by lazy { Observer<Patient> { refreshStyle() } }

    var currentPatient: Patient?
        get() = patient.value
        set(value) {
            patient.postValue(value)
        }

    var patientName: AppCompatTextView? = null
    var patientDetails: AppCompatTextView? = null
    var notificationText: AppCompatTextView? = null
    var chiefComplaint: AppCompatTextView? = null
    var patientNotificationChip: ConstraintLayout? = null
    var indicator: View? = null
    var activity: RootActivity? = null


    /**
     * This constructor neither inflates the layout nor sets activity, so every child view
     * reference and activity stay null.
     */
    constructor(context: Context) : super(context)

    constructor(context: RootActivity) : super(context) {
        this.activity = context
        View.inflate(context, R.layout.cell_patient_list, this)
        init()
    }

    constructor(context: RootActivity, attrs: AttributeSet?) : super(context, attrs){
        this.activity = context
        View.inflate(context, R.layout.cell_patient_list, this)
        init()
    }

    fun refreshStyle() {
        // With no patient the whole row is hidden rather than showing empty fields.
        if (currentPatient != null) {
            patientName?.let {
                it.text = currentPatient?.name?.capitalizeEachWord()
            }
            patientDetails?.let {
                // If any link in the safe-call chain is null, the comparison is false, so the
                // subline is generated with false.
                it.text = currentPatient?.generateSubline(
                    activity?.patientViewModel?.filter?.filterLocation == ""
                )
            }
            chiefComplaint?.let {
                it.text = currentPatient?.chiefComplaint
            }

            if (currentPatient?.chiefComplaint.isNullOrBlank()) {
                chiefComplaint?.visibility = View.GONE
            } else {
                chiefComplaint?.visibility = View.VISIBLE
            }

            // Any non-zero count, negative included, shows the chip with the badge description and
            // the indicator colour; zero hides the chip and greys the indicator.
            if (currentPatient?.totalBadgeCount != 0) {
                patientNotificationChip?.visibility = View.VISIBLE
                notificationText?.text = currentPatient?.badgeDescription

                // activity!! throws if no activity was set.
                indicator?.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.indicator))
            } else {
                patientNotificationChip?.visibility = View.GONE

                indicator?.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.grey))
            }

            this.visibility = View.VISIBLE
        } else this.visibility = View.GONE
    }

    fun init() {
        patientName = findViewById(R.id.patient_name)
        patientDetails = findViewById(R.id.patient_details)
        chiefComplaint = findViewById(R.id.chief_complaint)
        notificationText = findViewById(R.id.notification_text)
        patientNotificationChip = findViewById(R.id.patient_notification_chip)
        indicator = findViewById(R.id.status_indicator)

        // The patient is read when the row is tapped and stored under the key "patient", so the
        // destination gets the latest value, possibly null.
        setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient", currentPatient)
            activity?.navigate(R.id.action_homeFragment_to_patientHomeFragment2, bundle)
        }

        refreshStyle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The activity is the lifecycle owner, so updates arrive only while it is at least started
        // and stop when it is destroyed; removing the observer on detach keeps a detached row from
        // reacting.
        patient.observe(activity!!, patientChangeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        patient.removeObserver(patientChangeObserver)
    }
}
