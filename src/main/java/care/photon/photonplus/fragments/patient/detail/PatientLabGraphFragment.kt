/*
 * Shows one lab result for a patient as a line chart plus a list of past values, fetched for that
 * lab's code. The arguments supply the patient and lab: the patient goes into the activity-wide
 * patient model, and the lab goes into a lab model owned by this fragment. Observers on both
 * models fill in the header and start the graph request. The request's callbacks check that the
 * view still exists before touching it. The binding and the observers live only from onCreateView
 * to onDestroyView.
 */
package care.photon.photonplus.fragments.patient.detail

import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import care.photon.photonplus.R
import care.photon.photonplus.adapters.PatientLabGraphItemsAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientLabGraphBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.beans.LabItem
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util._e
import care.photon.photonplus.util.ViewModels

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import java.util.ArrayList

class PatientLabGraphFragment : RootFragment() {

    var showingLabsDetail = false
    var threadViews : List<PatientThreadView> = ArrayList()
    private var _binding: FragmentPatientLabGraphBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so code running after an async
     * call must check _binding first, as both API callbacks do.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG = "PatientFacesheet"
    }

    /**
     * Lazy so the same Observer instance is given to observe and later to removeObserver; a fresh
     * instance each time could never be removed.
     */
    val patientObserver by lazy {
        Observer<Patient?> {
            patientUpdated()
        }
    }

    val labObserver by lazy {
        Observer<LabItem> {
            labUpdated()
        }
    }
    /**
     * Comes from the activity, so the patient is shared with other screens, while labViewModel
     * below is scoped to this fragment alone.
     */
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }
    val labViewModel: ViewModels.LabViewModel by lazy {
        ViewModelProvider(this).get(ViewModels.LabViewModel::class.java)
    }

    /**
     * Ignores the value delivered to the observer and reads the model's patient directly; nothing
     * changes when it is null.
     */
    fun patientUpdated() {
        if (patientViewModel.patient != null) {
            binding.patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding.locationName.text = patientViewModel.patient?.generateSubline() ?: ""
        }
    }

    /**
     * Fills the static lab fields at once, then requests the lab's history and builds the chart
     * when it arrives.
     */
    fun labUpdated() {

        binding.chart.setNoDataText("Loading Chart Data")

        labViewModel.lab?.let { lab ->

            binding.referenceRange.text = String.format("%s %s", lab.refrange, lab.units)
            binding.source.text =
                if (lab.sourceName.isNullOrEmpty()) "(Not Entered)" else lab.sourceName
            binding.note.text = if (lab.note.isNullOrEmpty()) "(Not Entered)" else lab.note

            // Throws if the shared model holds no patient when a lab update arrives.
            val patient = patientViewModel.patient!!

            // Callbacks are delivered on the main looper, so both blocks may touch views
            // directly once the view still exists. Failures hide the loading indicator.
            Api.getPatientLabGraph(
                patient,
                lab.code ?: "",
                apiToken,
                Looper.getMainLooper(), { _ ->
                    _binding?.let {
                        // On failure the spinner is hidden and invalidate redraws the chart so the
                        // new no-data message shows.
                        it.loading.visibility = View.GONE
                        it.chart.setNoDataText("Unable to Load Chart Data")
                        it.chart.invalidate()
                    }
                },
                loaded@{ labs ->

                    if (_binding == null) return@loaded

                    val contrastToBackgroundValue = TypedValue()

                    // Resolves the theme colour attribute with reference resolution on, so
                    // resourceId points at a colour resource used for every text colour below.
                    _activity.theme.resolveAttribute(
                        R.attr.contrastToBackground, contrastToBackgroundValue, true
                    )

                    binding.loading.visibility = View.GONE

                    val values = ArrayList<Entry>()

                    // Each result becomes one point whose x is its position in the list and whose
                    // y is its numeric value, so three results plot at x = 0, 1 and 2.
                    labs.forEach { labItem ->
                        _e(this, "Rendering lab item")
                        values.add(
                            Entry(labs.indexOf(labItem).toFloat(), labItem.numericValue.toFloat())
                        )
                    }

                    val mediumFont: Typeface? =
                        ResourcesCompat.getFont(_activity, R.font.kanit_medium)

                    // The legend label joins the lab name and units with a space, in the same
                    // format as the reference range text.
                    val set1 = LineDataSet(values, String.format("%s %s", lab.name, lab.units))
                    set1.setColors(
                        ContextCompat.getColor(_activity, R.color.indicator)
                    )
                    set1.setCircleColor(
                        ContextCompat.getColor(_activity, R.color.indicator)
                    )
                    set1.axisDependency = YAxis.AxisDependency.LEFT
                    set1.valueTextSize = 12f
                    set1.valueTextColor =
                    ContextCompat.getColor(_activity, contrastToBackgroundValue.resourceId)
                    set1.valueTypeface = mediumFont

                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set1)

                    val data = LineData(dataSets)

                    // An empty description keeps the chart from drawing its default description
                    // label.
                    binding.chart.description = Description().apply {
                        text = ""
                    }

                    binding.chart.legend.textColor =
                    ContextCompat.getColor(_activity, contrastToBackgroundValue.resourceId)

                    binding.chart.setDrawGridBackground(true)

                    binding.chart.setGridBackgroundColor(
                        ContextCompat.getColor(
                            _activity,
                            R.color.transparent
                        )
                    )
                    binding.chart.setBackgroundColor(
                        ContextCompat.getColor(
                            _activity,
                            R.color.transparent
                        )
                    )

                    binding.chart.axisLeft.textSize = 12f
                    binding.chart.axisLeft.textColor =
                    ContextCompat.getColor(_activity, contrastToBackgroundValue.resourceId)
                    binding.chart.axisLeft.xOffset = 24F
                    binding.chart.axisLeft.setCenterAxisLabels(false)
                    binding.chart.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    binding.chart.axisLeft.setDrawTopYLabelEntry(true)
                    // Value labels are drawn on both the left and right axes, each with the same
                    // offset, size and colour.
                    binding.chart.axisRight.setDrawLabels(true)
                    binding.chart.axisRight.xOffset = 24F
                    binding.chart.axisRight.textSize = 12f
                    binding.chart.axisRight.textColor =
                    ContextCompat.getColor(_activity, contrastToBackgroundValue.resourceId)
                    // X labels are hidden because the x values are only list positions, not dates
                    // or times.
                    binding.chart.xAxis.setDrawLabels(false)

                    // Double-tap and pinch zoom are turned off for this chart.
                    binding.chart.isDoubleTapToZoomEnabled = false
                    binding.chart.setPinchZoom(false)

                    binding.chart.data = data

                    // Animates both axes over 200 ms each as the data appears.
                    binding.chart.animateXY(200, 200)

                    binding.chart.invalidate()

                    // The list below the chart shows the same results, passing empty units when
                    // the lab has none.
                    binding.data.apply {

                        layoutManager =
                        LinearLayoutManager(_activity)
                        adapter =
                        PatientLabGraphItemsAdapter(labs, _activity, patientViewModel.patient, lab.units ?: "")
                    }
                }
            )
        }
    }

    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    /**
     * Without both a patient and a lab there is nothing to show, so the fragment leaves at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Check to see if we were given a patient and lab
        val patient = arguments?.getParcelable<Patient>("patient")
        val lab = arguments?.getParcelable<LabItem>("lab")

        // Did we find a patient and lab?
        if (patient != null && lab != null) {
            // Yes. Update the shared view model.
            updatePatient(patient)
            // labUpdated reads labViewModel.lab, so it must be set here, before onCreateView
            // registers the observers.
            labViewModel.lab = lab
        } else {
            // No. Navigate up.
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientLabGraphBinding.inflate(inflater, container, false)

        // Register listeners to the below view models.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        // Both observers are tied to the activity's lifecycle rather than the view's, so they
        // outlive this view and must be removed in onDestroyView.
        labViewModel.currentLab.observe(_activity, labObserver)

        // Show the loading indicator.
        binding.loading.visibility = View.VISIBLE

        // The back button should navigate up.
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }
    /* End onCreateView */

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so late callbacks see null and skip their work instead of touching a dead view.
        _binding = null

        // Remove observers
        patientViewModel.currentPatient.removeObserver(patientObserver)
        // Removal needs the same instances that were registered, which the lazy properties
        // provide.
        labViewModel.currentLab.removeObserver(labObserver)
    }
    /* End onDestroyView */


}
