/*
 * Lets the user hand the current patient off to another user and then drop the patient from the
 * activity's list. Picking a result calls itemSelected, which posts an assign request. Two
 * observers drive the screen. A change to the shared current patient refetches the specialty
 * users, labelled "Nurse". A debounced search query decides whether the list shows those nurses,
 * nothing, or the results of a user search. The view binding exists only between onCreateView and
 * onDestroyView, so every async callback checks it before touching views.
 */
package care.photon.photonplus.fragments.patient.detail

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.R
import care.photon.photonplus.adapters.UserSearchResultAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentHandoffAndRemovePatientBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.requests.AssignRequestBody
import care.photon.photonplus.models.api.responses.SpecialtyListResponse
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.afterTextChanged
import care.photon.photonplus.util.ViewModels
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.snackbar.Snackbar

class PatientHandoffAndRemoveFragment : RootFragment(), SearchInterface {

    /**
     * Non-null only between onCreateView and onDestroyView; API callbacks read this field directly
     * so they can bail out after the view is gone.
     */
    private var _binding: FragmentHandoffAndRemovePatientBinding? = null
    /**
     * Throws if read outside that window, so only synchronous view code uses it.
     */
    private val binding: FragmentHandoffAndRemovePatientBinding
        get() = _binding!!

    var threadViews: List<PatientThreadView> = ArrayList()

    companion object {
        private const val TAG = "PatientFacesheet"
        fun getTAG(): String {
            return TAG
        }
    }

    /**
     * Callback from UserSearchResultAdapter; any item that is not a SpecialtyUser throws here. It
     * does nothing when no patient is loaded, otherwise it posts an AssignRequestBody of patient
     * id and recipient user id, with both callbacks delivered on the main looper.
     */
    override fun itemSelected(item: Any) {
        val recipient = item as SpecialtyUser
        patientViewModel.patient?.let { patient ->

            val assignRequestBody = AssignRequestBody(patient.patientId, recipient.userId)
            Api.assignPatient(
                patient,
                assignRequestBody,
                apiToken,
                Looper.getMainLooper(),
                { _ ->
                    val binding = _binding ?: return@assignPatient
                    Snackbar.make(
                        binding.list,
                        "Assigning patient. Please try again later or contact support.",
                        Snackbar.LENGTH_SHORT
                    ).setBackgroundTint(ContextCompat.getColor(_activity, R.color.red))
                        .setTextColor(ContextCompat.getColor(_activity, R.color.white))
                        .show()
                },
                { _ ->
                    _activity.removePatient(patient.patientId)
                    val binding = _binding ?: return@assignPatient
                    Snackbar.make(
                        binding.list,
                        "Successfully assigned Patient, removing from list now...",
                        Snackbar.LENGTH_SHORT
                    ).setBackgroundTint(ContextCompat.getColor(_activity, R.color.photon_blue))
                        .setTextColor(ContextCompat.getColor(_activity, R.color.white))
                        .show()
                    findNavController().navigateUp()
                }
            )
        }
    }

    override fun itemDeselected(pos: Int) {
    }

    override fun itemDeselected(item: Any) {
    }

    /**
     * Scoped to this fragment, so the search query and nurse toggle belong to this screen rather
     * than the activity.
     */
    val localViewModel: PatientHandoffViewModel by lazy {
        ViewModelProvider(this).get(PatientHandoffViewModel::class.java)
    }

    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    /**
     * Lazy so that observe and removeObserver receive the same instance; a fresh Observer would
     * never be removed.
     */
    val patientObserver: Observer<Patient?> by lazy {
        Observer { _: Patient? -> patientUpdated() }
    }

    /**
     * Activity-wide patient state shared with other screens; updatePatient just forwards to it.
     */
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    /**
     * Refetches on every patient change. The failure path only shows a snackbar and leaves any
     * earlier nurse list in place.
     */
    fun patientUpdated() {
        patientViewModel.patient?.let { patient ->
            Api.specialtyFetch(
                4,
                patient = patient,
                apiToken = apiToken,
                looper = Looper.getMainLooper(),
                onFailure = { _: JsonNode? ->
                    _activity.showSnackbar("Error retrieving Specialty users. Please try again later or contact support.")
                }
            ) { nurseResponses: List<SpecialtyUser> ->
                val nurses = mutableListOf<SpecialtyUser>()
                // Every returned user gets groupName "Nurse", overwriting whatever group it came
                // with.
                for (nurseResponse in nurseResponses) {
                    nurseResponse.groupName = "Nurse"
                    nurses.add(nurseResponse)
                }
                // Posted, not set, and nothing here observes it, so the new list is only drawn the
                // next time searchQueryUpdated runs with showingNurses true.
                localViewModel.nurses = nurses
            }
        }
    }

    /*  Search functionality  */
    val searchQueryObserver: Observer<String?> by lazy {
        Observer { searchQueryUpdated() }
    }

    /**
     * The nurse toggle wins over the query. With showingNurses true the list shows the stored
     * nurses and the search UI is hidden. Otherwise a null or empty query shows the shortcuts and
     * clears the list, and a query such as "ka" hides the shortcuts and starts a user search.
     */
    fun searchQueryUpdated() {
        when (localViewModel.showingNurses) {
            true -> {
                binding.shortcutSearch.visibility = View.GONE
                binding.loading.visibility = View.GONE
                binding.searchInput.visibility = View.GONE
                binding.list.layoutManager = LinearLayoutManager(_activity)
                // The adapter receives whatever nurse list was last stored, and this fragment as
                // its SearchInterface.
                binding.list.adapter = UserSearchResultAdapter(localViewModel.nurses, _activity, this)
            }
            false -> {
                binding.searchInput.visibility = View.VISIBLE
                if (localViewModel.searchQuery == null || localViewModel.searchQuery!!.isEmpty()) {
                    binding.shortcutSearch.visibility = View.VISIBLE
                    binding.list.adapter = null
                } else {
                    binding.shortcutSearch.visibility = View.GONE
                    searchForHandoffUsers()
                }
            }
        }
    }

    /**
     * Shows the spinner first; the success and failure callbacks each hide it again.
     */
    fun searchForHandoffUsers() {
        binding.loading.visibility = View.VISIBLE
        patientViewModel.patient?.let { patient ->
            Api.users(
                Api.UserRoute.SPECIALTY,
                patient,
                apiToken,
                localViewModel.searchQuery ?: "",
                Looper.getMainLooper(),
                { _: JsonNode ->
                    _activity.showSnackbar(
                        "Error searching for users. Please try again later or contact support."
                    )
                    // Safe calls because the view may have been destroyed while the request was in
                    // flight.
                    _binding?.loading?.visibility = View.GONE
                }
            ) { specialties: List<SpecialtyListResponse> ->
                val users = mutableListOf<SpecialtyUser>()
                // Flattens specialties into one list tagged with their specialty name. For
                // example, "Cardiology" with two users plus an unnamed specialty with one user
                // gives three rows grouped "Cardiology", "Cardiology" and "".
                for (specialty in specialties) {
                    specialty.users?.let { u ->
                        for (user in u) {
                            user.groupName = specialty.name ?: ""
                            users.add(user)
                        }
                    }
                }
                // Results that arrive after onDestroyView are discarded.
                if (_binding == null) return@users
                binding.loading.visibility = View.GONE
                binding.list.layoutManager = LinearLayoutManager(_activity)
                binding.list.adapter = UserSearchResultAdapter(users, _activity, this)
            }
        }
    }

    class PatientHandoffViewModel : ViewModel() {

        var attachmentsOpen = false
        var showingNurses = false

        val _recipientSearchQuery: MutableLiveData<String?> = MutableLiveData()
        /**
         * The getter reads the LiveData's current value, but the setter posts, so a read right
         * after a write can still return the old query until the main thread dispatches it.
         */
        var searchQuery: String?
            get() = _recipientSearchQuery.value
            set(value) {
                _recipientSearchQuery.postValue(value)
            }

        val _nurses: MutableLiveData<List<SpecialtyUser>?> = MutableLiveData()
        var nurses: List<SpecialtyUser>?
            get() = _nurses.value
            set(value) {
                _nurses.postValue(value)
            }
    }

    /*  Lifecycle  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a "patient" argument the fragment immediately navigates back; the parcel itself
        // is not kept.
        arguments?.getParcelable<Patient>("patient")
            ?.let {
                // we have a Patient. continue.
            }
            ?: run {
                findNavController().navigateUp()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHandoffAndRemovePatientBinding.inflate(inflater, container, false)

        // Both observers use the activity as lifecycle owner, so they would outlive this view;
        // onDestroyView removes them by hand.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        localViewModel._recipientSearchQuery.observe(
            _activity,
            searchQueryObserver
        )

        // debounce typing before updating the search query
        binding.searchInput.afterTextChanged { query ->
            clearRunner()
            runner = Runnable {
                if (isAdded) {
                    localViewModel.searchQuery = query
                }
            }
            // The delay is 200 ms, and the isAdded check keeps a post that fires after the
            // fragment is detached from writing the query.
            handler.postDelayed(runner!!, 200)
        }

        binding.nurses.setOnClickListener {
            // The toggle only works once a patient is loaded.
            patientViewModel.patient?.let {
                localViewModel.showingNurses = !localViewModel.showingNurses
                searchQueryUpdated()
            }
        }

        binding.loading.visibility = View.GONE
        // Acts as back: it first leaves the nurse list, and only a second tap leaves the screen.
        binding.dismisser.setOnClickListener {
            // if we're showing nurses, back out of that first.
            if (localViewModel.showingNurses) {
                localViewModel.showingNurses = false
                searchQueryUpdated()
            } else {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding first makes any later callback take its early-return path before the
        // observers are detached.
        _binding = null
        localViewModel._recipientSearchQuery.removeObserver(searchQueryObserver)
        patientViewModel.currentPatient.removeObserver(patientObserver)
    }
}
