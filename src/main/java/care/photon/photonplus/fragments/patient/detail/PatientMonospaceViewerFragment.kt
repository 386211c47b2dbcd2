/*
 * Shows one patient document (transcription, radiology report, cardiology report or note) as
 * monospaced text, with its name and creation date. onCreate copies the "item" and "type"
 * arguments into a fragment-scoped view model, and onCreateView observes that model's item and
 * loaded item. A change to the item makes itemUpdated fetch the document by type. For three of the
 * types the result goes into loadedItem, which triggers itemLoaded to fill the views; notes are
 * written to the views directly. A missing item or an unknown type navigates back.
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

import care.photon.photonplus.R
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientMonospacedBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.quickFormatDate
import care.photon.photonplus.util.ViewModels

class PatientMonospaceViewerFragment: RootFragment() {
    companion object {
        val TAG = "PatientFacesheet"
    }

    private var _binding: FragmentPatientMonospacedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws on the null
     * backing field.
     */
    private val binding get() = _binding!!

    var threadViews: List<PatientThreadView> = ArrayList()

    /**
     * Created lazily so that the same Observer instance is added in onCreateView and removed in
     * onDestroyView; removeObserver would not match a new lambda.
     */
    val itemObserver by lazy {
        Observer<GenericPatientItemResponse?> {
            itemUpdated()
        }
    }

    val itemLoadedObserver by lazy {
        Observer<GenericPatientItemResponse?> {
            itemLoaded()
        }
    }

    val itemViewHolder: ViewModels.GenericPatientItemViewHolder by lazy {
        ViewModelProvider(this)[ViewModels.GenericPatientItemViewHolder::class.java]
    }

    /**
     * Runs when loadedItem changes. A null loadedItem leaves an empty name and null text.
     */
    fun itemLoaded() {
        _activity.setLoading(false)
        binding.patientName.text = itemViewHolder.loadedItem?.name ?: ""
        binding.locationName.text = "${getString(R.string.created_colon)} ${itemViewHolder.loadedItem?.dateCreated.quickFormatDate()}"
        binding.monospacedText.text = itemViewHolder.loadedItem?.text
    }

    fun itemUpdated() {
        // With no item set, nothing is requested and the loading state is left untouched.
        itemViewHolder.item?.let {
            _activity.setLoading(true)
            // Matches exact strings. A missing "type" argument was stored as "", which falls to
            // else and navigates back.
            when (itemViewHolder.type) {
                "transcription" -> {
                    // On success, only loadedItem is set; its observer then clears loading and
                    // fills the views through itemLoaded.
                    Api.getPatientTranscription(it, apiToken, Looper.getMainLooper(), { err ->
                        _activity.setLoading(false)
                        _activity.showSnackbar("Error retrieving Patient Transcript. Please try again later or contact support.")
                    }, { res ->
                        itemViewHolder.loadedItem = res
                    })
                }
                "rad-report" -> {
                    Api.getPatientRadiologyReport(it, apiToken, Looper.getMainLooper(), { err ->
                        _activity.setLoading(false)
                        _activity.showSnackbar("Error retrieving Radiology Report. Please try again later or contact support.")
                    }, { res ->
                        itemViewHolder.loadedItem = res
                    })
                }
                "card-report" -> {
                    Api.getPatientCardiologyReport(it, apiToken, Looper.getMainLooper(), { err ->
                        _activity.setLoading(false)
                        _activity.showSnackbar("Error retrieving Cardiology Report. Please try again later or contact support.")
                    }, { res ->
                        itemViewHolder.loadedItem = res
                    })
                }
                "note" -> {
                    Api.getPatientNote(it, apiToken, Looper.getMainLooper(), { err ->
                        _activity.setLoading(false)
                        _activity.showSnackbar("Error retrieving Patient Note. Please try again later or contact support.")
                    }, { res ->
                        _activity.setLoading(false)
                        // Notes skip loadedItem and write to the views here. The check avoids a
                        // throw from binding if the view was destroyed before the response
                        // arrived.
                        if (_binding == null) return@getPatientNote
                        binding.patientName.text = res.name ?: ""
                        binding.locationName.text = "${getString(R.string.created_colon)} ${res.dateCreated.quickFormatDate()}"
                        binding.monospacedText.text = res.text
                    })
                }
                else -> findNavController().navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = arguments?.getParcelable<GenericPatientItemResponse>("item")
        val type = arguments?.getString("type")

        // Both the item and its type are set only when an item was passed.
        if (item != null) {
            itemViewHolder.item = item
            itemViewHolder.type = type ?: ""
        }else {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientMonospacedBinding.inflate(inflater, container, false)

        /**
         * Observe item
         */
        itemViewHolder._item.observe(_activity, itemObserver)
        // The activity is the lifecycle owner here, so these observers outlive the fragment's view
        // and must be removed in onDestroyView. LiveData also delivers an existing value to a new
        // observer once the owner is started.
        itemViewHolder._loadedItem.observe(_activity, itemLoadedObserver)

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The observers are removed before the binding is cleared, so no later update touches a
        // null binding.
        itemViewHolder._item.removeObserver(itemObserver)
        itemViewHolder._loadedItem.removeObserver(itemLoadedObserver)

        _binding = null
    }
}
