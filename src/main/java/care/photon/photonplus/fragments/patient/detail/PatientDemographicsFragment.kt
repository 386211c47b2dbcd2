/*
 * Shows one patient's chart as a scrollable list of fields, with a drilldown mode that lists the
 * parsed values inside a single field. Changes to the patient in the activity-wide view model fill
 * in the header and start a chart fetch. Each fetched chart is stored in a chart view model whose
 * observer rebuilds the list. A "direct-to" argument can jump straight into one field's drilldown,
 * or leave the screen if that field is empty. The shared `showingFieldValue` flag and
 * `wasDirectedTo` decide whether the back button returns to the field list or navigates up.
 */
package care.photon.photonplus.fragments.patient.detail

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.adapters.FieldValueAdapter
import care.photon.photonplus.adapters.PatientDemographicsAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientDetailListBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.ChartGroupResponse
import care.photon.photonplus.models.security.Field
import care.photon.photonplus.models.security.FieldValue
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.ThirdPartyModules
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util.capitalizeEachWord
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.material.snackbar.Snackbar

class PatientDemographicsFragment : RootFragment() {

    private var _binding: FragmentPatientDetailListBinding? = null
    /**
     * Set once a "direct-to" drilldown has been opened; from then on the back button navigates up
     * instead of returning to the field list.
     */
    var wasDirectedTo = false

    var threadViews: MutableList<PatientThreadView> = mutableListOf()

    /**
     * Created lazily so the same observer instances are passed to `observe` in onCreateView and to
     * `removeObserver` in onDestroyView.
     */
    val patientObserver by lazy { Observer<Patient?> { patientUpdated() } }
    val chartObserver by lazy { Observer<ChartGroupResponse> { chartUpdated() } }
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy { _activity.currentPatientViewModel }
    /**
     * Scoped to `ownerFragment` when one exists, so the chart and `showingFieldValue` can be
     * shared with that fragment rather than living only in this one.
     */
    val patientChartViewModel: ViewModels.PatientChartViewModel by lazy { ViewModelProvider(ownerFragment ?: this)[ViewModels.PatientChartViewModel::class.java] }
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because `_binding` is null.
     */
    private val binding get() = _binding!!

    /**
     * Flattens every chart group's fields into one list and tags each field with its group's name.
     * The list adapter is replaced only when no drilldown is showing, so a chart refresh does not
     * wipe out an open drilldown. The loading indicator is hidden in both cases. The `isAdded`
     * guard skips all of this when the fragment is detached.
     */
    fun chartUpdated() {
        if (isAdded) {
            val fields = mutableListOf<Field>()
            patientChartViewModel.chart?.chartGroups?.forEach {
                it.fields?.forEach { field ->
                    field.groupName = it.name
                    fields.add(field)
                }
            }

            // Null chart or null groups give an empty `fields`, which still replaces the adapter
            // with an empty list.
            if (!patientChartViewModel.showingFieldValue) {
                with(binding.list) {
                    layoutManager = LinearLayoutManager(_activity)
                    adapter = PatientDemographicsAdapter(fields, _activity, this@PatientDemographicsFragment)
                }
            }
            binding.loading.visibility = View.GONE
        }
    }

    /**
     * Sets the flag before swapping the adapter; chartUpdated and the back button read this flag
     * to decide what the list shows.
     */
    fun viewDrilldown(details: List<FieldValue>) {
        patientChartViewModel.showingFieldValue = true
        with(binding.list) {
            layoutManager = LinearLayoutManager(_activity)
            adapter = FieldValueAdapter(details, _activity, this@PatientDemographicsFragment)
        }
        Log.e("INFO", "SHOULD BE SHOWING THE DRILLDOWN")
        Log.e("INFO", "DRILLDOWN ITEM COUNT: ${details.size}")

    }

    /**
     * Runs on each patient emission, so every non-null update refills the header and starts a
     * fresh chart fetch.
     */
    fun patientUpdated() {
        if(patientViewModel.patient != null) {
            with(binding) {
                patientName.text = patientViewModel.patient?.name?.capitalizeEachWord()
                locationName.text = patientViewModel.patient?.generateSubline() ?: ""
            }
            fetchChart()
        }
    }

    /**
     * Fetches the chart on the main looper. The error callback only shows a snackbar. The success
     * callback stores the chart and then handles an optional "direct-to" argument.
     */
    fun fetchChart() {
        patientViewModel.patient?.let { patient ->
            Api.getChart(patient, apiToken, Looper.getMainLooper(), { node -> _activity.showSnackbar("Error retrieving Patient chart. Please try again later or contact support.") }) { response ->
                if(isAdded) {
                    patientChartViewModel.updateChart(response)

                    // A missing argument becomes "", and the empty check below then skips the
                    // direct-to logic.
                    val directTo = arguments?.getString("direct-to") ?: ""
                    if(directTo.isNotEmpty()) {

                        // Holds the last field found with each fieldId from 3 to 7 across all
                        // groups; if an id appears twice, the later one wins.
                        var pastMedicalHistoryId: Field? = null
                        var homeMedsId: Field? = null
                        var allergiesId: Field? = null
                        var surgicalHistoryId: Field? = null
                        var socialHistory: Field? = null
                        response.chartGroups?.forEach { cgr ->
                            Log.e("INFO", "CHART GROUP: ${cgr.name} / ${cgr.fieldGroupId}")
                            cgr.fields?.forEach { field ->
                                when(field.fieldId) {
                                    3 -> { pastMedicalHistoryId = field }
                                    4 -> { surgicalHistoryId = field }
                                    5 -> { homeMedsId = field }
                                    6 -> { allergiesId = field }
                                    7 -> { socialHistory = field}
                                }
                                Log.e("INFO", "FIELD ${field.name} / ${field.fieldId}")
                            }
                        }

                        // A value that fails to parse is treated as missing
                        when(directTo) {
                            "past-medical-history" -> {
                                //Past medical history
                                Log.e("INFO", "PAST MED HISTORY")
                                // The field's value is wrapped in brackets and parsed as a JSON
                                // array. For example, `{"a":1},{"b":2}` becomes
                                // `[{"a":1},{"b":2}]`, which gives a two-element list. A null
                                // field, an empty value or a parse failure all give null.
                                val mappedItem = if (pastMedicalHistoryId?.value.isNullOrEmpty() || pastMedicalHistoryId == null) null else
                                    try { Api.mapper.readValue("[${pastMedicalHistoryId!!.value}]", object : TypeReference<List<FieldValue>>() {}) } catch (e: Exception) { null }
                                if(mappedItem != null) {
                                    Log.e("INFO", "MAPPED ITEM EXISTS")
                                    viewDrilldown(mappedItem)
                                    wasDirectedTo = true
                                }
                                // When nothing can be shown, a snackbar appears and the screen is
                                // left, but only if the view still exists; otherwise nothing
                                // happens.
                                if(mappedItem == null) {
                                    view?.let {
                                        Snackbar.make(it, "No medical history found for this patient.", Snackbar.LENGTH_SHORT).show()
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                            "social-history" -> {
                                Log.e("INFO", "PAST MED HISTORY")
                                val mappedItem = if (socialHistory?.value.isNullOrEmpty() || socialHistory == null) null else
                                    try { Api.mapper.readValue("[${socialHistory!!.value}]", object : TypeReference<List<FieldValue>>() {}) } catch (e: Exception) { null }
                                if(mappedItem != null) {
                                    Log.e("INFO", "MAPPED ITEM EXISTS")
                                    viewDrilldown(mappedItem)
                                    wasDirectedTo = true
                                }
                                if(mappedItem == null) {
                                    view?.let {
                                        Snackbar.make(it, "No social history found for this patient.", Snackbar.LENGTH_SHORT).show()
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                            "home-medications" -> {
                                Log.e("INFO", "PAST MED HISTORY")
                                val mappedItem = if (homeMedsId?.value.isNullOrEmpty() || homeMedsId == null) null else
                                    try { Api.mapper.readValue("[${homeMedsId!!.value}]", object : TypeReference<List<FieldValue>>() {}) } catch (e: Exception) { null }
                                if(mappedItem != null) {
                                    Log.e("INFO", "MAPPED ITEM EXISTS")
                                    viewDrilldown(mappedItem)
                                    wasDirectedTo = true
                                }
                                if(mappedItem == null) {
                                    view?.let {
                                        Snackbar.make(it, "No home medications found for this patient.", Snackbar.LENGTH_SHORT).show()
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                            "past-surgical-history" -> {
                                Log.e("INFO", "PAST MED HISTORY")
                                val mappedItem = if (surgicalHistoryId?.value.isNullOrEmpty() || surgicalHistoryId == null) null else
                                    try { Api.mapper.readValue("[${surgicalHistoryId!!.value}]", object : TypeReference<List<FieldValue>>() {}) } catch (e: Exception) { null }
                                if(mappedItem != null) {
                                    Log.e("INFO", "MAPPED ITEM EXISTS")
                                    viewDrilldown(mappedItem)
                                    wasDirectedTo = true
                                }
                                if(mappedItem == null) {
                                    view?.let {
                                        Snackbar.make(it, "No surgical history found for this patient.", Snackbar.LENGTH_SHORT).show()
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                            "allergies" -> {
                                Log.e("INFO", "PAST MED HISTORY")
                                val mappedItem = if (allergiesId?.value.isNullOrEmpty() || allergiesId == null) null else
                                    try { Api.mapper.readValue("[${allergiesId!!.value}]", object : TypeReference<List<FieldValue>>() {}) } catch (e: Exception) { null }
                                if(mappedItem != null) {
                                    Log.e("INFO", "MAPPED ITEM EXISTS")
                                    viewDrilldown(mappedItem)
                                    wasDirectedTo = true
                                }
                                if(mappedItem == null) {
                                    view?.let {
                                        Snackbar.make(it, "No allergies found for this patient.", Snackbar.LENGTH_SHORT).show()
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                        }
                    }

                } }
        }
    }

    /**
     * Delegates to the shared view model; its observers then drive patientUpdated.
     */
    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves the screen immediately if no "patient" parcelable was passed in the arguments.
        arguments?.getParcelable<Patient>("patient") ?: run {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientDetailListBinding.inflate(inflater, container, false)

        // Observers are tied to the activity's lifecycle, which outlives this view, so
        // onDestroyView must remove them to stop callbacks reaching a null binding.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        patientChartViewModel.currentChart.observe(_activity, chartObserver)

        with(binding) {
            back.setOnClickListener {
                // Navigates up from the field list, or from any drilldown reached through
                // "direct-to". A drilldown the user opened manually returns to the field list
                // instead.
                if (!patientChartViewModel.showingFieldValue || wasDirectedTo) {
                    findNavController().navigateUp()
                } else {
                    patientChartViewModel.showingFieldValue = false
                    // Clearing the flag first lets chartUpdated rebuild the field list from the
                    // stored chart without fetching it again.
                    chartUpdated()
                }
            }
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released before the observers are removed; neither observer can run in
        // between, because both callbacks are delivered on the main thread.
        _binding = null
        patientChartViewModel.currentChart.removeObserver(chartObserver)
        patientViewModel.currentPatient.removeObserver(patientObserver)
    }

    companion object {
        val TAG = "PatientHomeFragment"
    }
}
