/*
 * Lets the user search for a patient and choose one to write a message for. Typed text of at least
 * three characters is posted after a delay into a ViewModel's LiveData. The LiveData observer runs
 * searchQueryUpdated, which calls Api.search with the query, the token and the activity's location
 * filter. The results fill a RecyclerView whose selection callback checks the user's
 * message-creation permission before adding the patient and opening compose. The observer is added
 * in onCreateView and removed in onDestroyView.
 */
package care.photon.photonplus.fragments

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
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.R
import care.photon.photonplus.adapters.FindAPatientListAdapter
import care.photon.photonplus.databinding.FragmentFindAPatientBinding
import care.photon.photonplus.models.security.Permission
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.afterTextChanged
import care.photon.photonplus.util.hideKeyboard
import care.photon.photonplus.util.showKeyboardOnLayout
import com.google.android.material.snackbar.Snackbar

class FindAPatientFragment : RootFragment() {

    private var _binding: FragmentFindAPatientBinding? = null
    private val binding get() = _binding!!

    companion object {
        val TAG = "HomeFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFindAPatientBinding.inflate(inflater, container, false)
        val root: View = binding.root!!

        /////////////////////////////////////////////////////////////////////////////////////////
        // Configure View Model ////////////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////////////
        viewModelState._searchQuery.observe(_activity, searchQueryObserver)


        binding.dismisser.setOnClickListener {
            hideKeyboard(binding.dismisser)
            _activity.dismissSlideupFragment()
        }

        // Debounce the search: only queries of 3+ characters, after a short delay
        binding.searchInput.afterTextChanged {
            // Shorter text is ignored, so cutting the input below three characters keeps the last
            // query and results on screen.
            if (it.length >= 3) {
                clearRunner()
                runner = Runnable {
                    // The runnable fires 200 ms later, possibly after the fragment is detached, so
                    // isAdded skips the update in that case.
                    if (isAdded) {
                        // Goes through the setter's postValue, so the observer runs on a later
                        // main-thread pass and not immediately.
                        viewModelState.searchQuery = it
                    }
                }
                handler.postDelayed(runner!!, 200L)
            }

        }

        binding.searchInput.showKeyboardOnLayout()

        return root
    }


    /**
     * Scoped to this fragment by ViewModelProvider(this), so the query outlives view recreation
     * while the fragment exists.
     */
    val viewModelState: FindPatientFragmentViewState by lazy {
        ViewModelProvider(this).get(FindPatientFragmentViewState::class.java)
    }

    /**
     * Lazy, so observe and removeObserver get the same instance. The emitted value is ignored
     * because searchQueryUpdated rereads it from the ViewModel.
     */
    val searchQueryObserver: Observer<String> by lazy {
        Observer { searchQuery ->
            searchQueryUpdated()
        }
    }

    fun searchQueryUpdated() {

        // A null query falls back to an empty string, and so does a missing location filter below.
        val searchString = viewModelState.searchQuery ?: ""
        Api.search(
            searchString,
            getApiToken(),
            _activity.patientViewModel.filter?.filterLocation ?: "",
            Looper.getMainLooper(), { error ->
                _activity.showSnackbar(
                    "Error retrieving search data. Please try again later or contact support."
                )
            })
            { patients ->
                if (_binding == null) return@search
                // Results are delivered on the main looper and may arrive after onDestroyView,
                // hence the _binding check above. Each search replaces the layout manager and
                // adapter.
                binding.patientList.layoutManager = LinearLayoutManager(_activity)
                binding.patientList.adapter =
                    FindAPatientListAdapter(patients, _activity, object : SearchInterface {
                        override fun itemDeselected(id: Int) {
                        }

                        override fun itemSelected(patient: Any) {
                            patient as Patient
                            // Needs a current user holding PATIENT_CREATE_MESSAGES at the
                            // patient's location. A null user gives null, and the == true
                            // comparison turns that into false.
                            val hasAccess =
                                getCurrentUser()?.hasAccessToPatientData(patient.locationId ?: "", Permission.PATIENT_CREATE_MESSAGES) == true
                            // addPatient runs before showCompose, and both run only when access is
                            // granted.
                            if (hasAccess) _activity.addPatient(patient.patientId)
                            if (hasAccess) _activity.showCompose(patient, false)
                            else {
                                Snackbar.make(
                                    binding.patientList,
                                    "You do not have permission to create messages for this patient.",
                                    Snackbar.LENGTH_SHORT
                                ).setBackgroundTint(
                                    ContextCompat.getColor(
                                        _activity,
                                        R.color.red
                                    )
                                )
                                    .setTextColor(ContextCompat.getColor(_activity, R.color.white))
                                    .show()
                            }
                        }

                        override fun itemDeselected(item: Any) {

                        }
                    })
            }

    }

    /**
     * searchQuery reads the LiveData's current value and writes through postValue. A read right
     * after a write can therefore still return the previous query.
     */
    class FindPatientFragmentViewState : ViewModel() {
        var searchQuery: String?
            get() = _searchQuery.value
            set(value) {
                _searchQuery.postValue(value)
            }
        val _searchQuery: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer was registered against the activity's lifecycle, so it must be removed here
        // or it would keep triggering searches for a view that no longer exists.
        viewModelState._searchQuery.removeObserver(searchQueryObserver)
        _binding = null
    }
}
