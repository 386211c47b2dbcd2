/*
 * Shows the signed-in user's patient list and lets them filter it by status and location, sort it,
 * and search for patients to add. LiveData observers on the activity's patient view model and on
 * the fragment's own HomeFragmentViewState drive the screen: each change ends in
 * patientListUpdated, searchingUpdated or searchQueryUpdated, which rebuild the RecyclerView
 * adapter and the empty-state text. Search input is debounced into searchQuery, which triggers a
 * server search; selecting a result closes the search and hands the id to the activity.
 * onCreateView registers all observers and onDestroyView removes them, so the two must stay in
 * step. onCreateView also routes to the terms or network-invite screens and may show a feedback
 * prompt.
 */
package care.photon.photonplus.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.adapters.PatientListAdapter
import care.photon.photonplus.components.LocationPickerListItem
import care.photon.photonplus.components.NetworkHeaderView
import care.photon.photonplus.components.PatientListView
import care.photon.photonplus.databinding.FragmentHomeBinding
import care.photon.photonplus.databinding.LayoutLocationChangerViewBinding
import care.photon.photonplus.databinding.LayoutPatientSortBinding
import care.photon.photonplus.models.security.Network
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.ViewModels.PatientLiveDataViewModel
import care.photon.photonplus.util._e
import care.photon.photonplus.util.afterTextChanged
import care.photon.photonplus.util.bundleOf
import care.photon.photonplus.util.getToPx
import care.photon.photonplus.util.hideKeyboard
import care.photon.photonplus.util.openAppRating
import care.photon.photonplus.util.openKeyboard
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.math.roundToInt

/**
 * Extends RootFragment, which supplies get_activity, getApiToken, getCurrentUser, getPreference
 * and the handler/runner pair used here for debouncing.
 */
class HomeFragment : RootFragment() {

    /**
     * Every observer is created lazily so the same instance is passed to observe in onCreateView
     * and to removeObserver in onDestroyView; a fresh lambda would never be removed.
     */
    val patientListener by lazy { Observer<List<Patient>> { patientListUpdated() } }
    /**
     * Only a non-null value from the request-update LiveData triggers a refetch; a null value is
     * ignored.
     */
    val requestPatientListUpdate by lazy { Observer<Long?> { if (it != null) getPatientsList() } }
    /**
     * A non-null push payload triggers a full patient list refetch; its contents are not read.
     */
    val lastPushObserver by lazy {
        Observer<Map<String, String>?> {
            if (it != null) getPatientsList()
        }
    }
    /**
     * Reacts to a filter change by showing the filter name, updating the badge on the location
     * picker, and then rebuilding the list.
     */
    val filterListener by lazy {
        Observer<PatientLiveDataViewModel.FilterStruct> { struct ->
            binding.locationFilterText.text = struct?.filterName
            // Counts patients outside the filtered location that have at least one badge. Example:
            // five patients, two with badges, one of those in the chosen location, gives 1.
            var unreadGlobal = 0
            // A null patient list skips the count and leaves unreadGlobal at 0, which hides the
            // badge.
            get_activity().getPatientViewModel().patientList?.filter {
                it.locationId != struct?.getFilterLocation()
            }?.forEach {
                unreadGlobal += if (it.totalBadgeCount > 0) {
                    1
                } else {
                    0
                }

            }
            // The badge is hidden when no location is chosen, because then every patient is
            // already listed and nothing is hidden elsewhere.
            if (unreadGlobal > 0 && struct?.getFilterLocation() != "") {
                binding.locationBadge.visibility = View.VISIBLE
                binding.locationBadge.text = "" + unreadGlobal
            } else {
                binding.locationBadge.visibility = View.GONE
            }
            // Runs last so the list is rebuilt after the header reflects the new filter.
            patientListUpdated()
        }
    }
    /**
     * Fires on every change of the searching flag, in either direction.
     */
    val searchListener by lazy {
        Observer<Boolean> {
            searchingUpdated()
        }
    }
    /**
     * An empty or null query is ignored here; short queries are handled in the text watcher
     * instead.
     */
    val searchQueryListener by lazy {
        Observer<String> {
            if (!it.isNullOrEmpty()) {
                searchQueryUpdated()
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws once the view is gone, so asynchronous callbacks first check _binding or isAdded.
     */
    private val binding get() = _binding!!

    var patientViews: List<PatientListView> = ArrayList()

    /**
     * Scoped to this fragment, so the search state survives configuration changes but is not
     * shared with the activity.
     */
    val viewModelState by lazy {
        ViewModelProvider(this)[HomeFragmentViewState::class.java]
    }

    /**
     * Searches the server only while search mode is on and the query has at least 3 characters;
     * otherwise it falls back to rebuilding the normal list.
     */
    fun searchQueryUpdated() {
        // A null query counts as length 0 and so takes the fallback branch.
        if (viewModelState.searching == true && (viewModelState.searchQuery?.length
                ?: 0) >= 3
        ) {
            // Passes the current location filter (empty when none) and the main looper, so both
            // callbacks below run on the UI thread; the first callback handles failure and the
            // second receives the results.
            Api.search(
                viewModelState.searchQuery ?: "",
                getApiToken(),
                get_activity().getPatientViewModel().getFilter()?.getFilterLocation() ?: "",
                Looper.getMainLooper(),
                {
                    // The request can finish after the view is destroyed, so the callback stops
                    // before touching binding.
                    if (_binding == null) return@search
                    binding.loading.visibility = View.GONE
                    get_activity().showSnackbar("Error retrieving search data. Please try again later or contact support.")
                },
                { patients: List<Patient> ->
                    if (_binding == null || viewModelState.searching != true) return@search
                    // Also returns early when search was closed while the request was in flight,
                    // so late results do not replace the normal list.
                    if (patients.isEmpty() && viewModelState.searching == true) {
                        binding.patientListEmptyState.setText(R.string.no_patients_found_for_your_search)
                        binding.patientListEmptyState.visibility = View.VISIBLE
                    } else {
                        binding.patientListEmptyState.visibility = View.GONE
                    }
                    // Search results replace the whole list, so the add-patient prompt is hidden
                    // regardless of the result count.
                    binding.addAPatient.visibility = View.GONE
                    // A new layout manager is set with each adapter; a RecyclerView layout manager
                    // cannot be shared between views, and this keeps the list starting at the top.
                    binding.patientList.layoutManager = LinearLayoutManager(get_activity())
                    binding.patientList.adapter = PatientListAdapter(
                        patients,
                        get_activity(),
                        this,
                        object : SearchInterface {
                            // Leaves search mode completely, clearing the query and the text
                            // field, before asking the activity to add the selected patient.
                            override fun itemSelected(item: Any) {
                                animateSearchClosed()
                                viewModelState.searching = false
                                viewModelState.searchQuery = ""
                                binding.searchInput.setText("")
                                // The adapter is expected to pass the patient id as an Int; any
                                // other type throws a ClassCastException here.
                                get_activity().addPatient(item as Int)
                            }

                            override fun itemDeselected(pos: Int) {
                            }

                            override fun itemDeselected(item: Any) {
                            }
                        })
                    binding.loading.visibility = View.GONE
                }
            )
        } else {
            // Also reached when search was just closed, which restores the filtered list.
            patientListUpdated()
        }
    }

    /**
     * Called whenever search mode is turned on or off.
     */
    fun searchingUpdated() {
        // While searching, patientListUpdated only clears the loading and refresh indicators and
        // leaves the adapter alone.
        patientListUpdated()
        if (viewModelState.searching == true) {
            // Clears the list on entering search so no stale patients show until a query returns.
            binding.patientList.adapter = null
        } else {
            // Restores the adapter over the filtered list on leaving search mode.
            binding.patientList.layoutManager = LinearLayoutManager(get_activity())
            binding.patientList.adapter = PatientListAdapter(
                get_activity().getPatientViewModel().filterList,
                get_activity(),
                this
            )
        }
    }

    /**
     * Builds and shows a drop-down that lists an All Patients entry, then each of the user's
     * networks followed by its locations, each with a count of patients that have badges.
     */
    @SuppressLint("WrongConstant")
    fun showPopupLocationView(view: View) {
        // The layout is inflated fresh on each call, so every open rebuilds the picker from the
        // current user and patient data.
        val locationBinding = LayoutLocationChangerViewBinding.inflate(
            LayoutInflater.from(view.context)
        )

        // The final argument makes the popup focusable, so touching outside or pressing back
        // dismisses it.
        val popupWindow = PopupWindow(
            locationBinding.root,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            true
        )
        // Dismissal slides the patient list back into place, undoing the OUT animation started
        // below.
        popupWindow.setOnDismissListener {
            get_activity().animateContainer(
                RootActivity.AnimationDirection.RESET,
                binding.patientList
            )
        }

        // Intermediate model grouping each network's locations before any views are created.
        var localStruct = mutableListOf<NetworkHeaderItem>()

        _e(this, "NETWORK STRUCT BUILDING")
        // A user with no networks yields only the All Patients entry.
        get_activity().getCurrentUser()?.networks?.forEach {
            _e(this, "ADDING NETWORK STRUCT ${it.name} with ${it.locations.size} LOCATIONS")
            // Null location ids and names become empty strings so every facility item has non-null
            // fields.
            val networkItem = NetworkHeaderItem()
            networkItem.networkName = it.name
            networkItem.network = it
            it.locations.forEach { location ->
                val facilityObject = FacilityPickerItem()
                facilityObject.locationID = location.locationId ?: ""
                facilityObject.locationName = location.name ?: ""
                facilityObject.networkName = it.name
                networkItem.facilities.add(facilityObject)
            }
            localStruct.add(networkItem)
        }

        // Clears any children from the inflated layout before the entries are added.
        locationBinding.locationContainer.removeAllViews()

        // Default All Patients item
        var patientListItemCountAll = get_activity().getPatientList()?.filter {
            it.totalBadgeCount > 0
        }?.size ?: 0
        // The default entry carries a FacilityPickerItem with the default All Patients name and an
        // empty location id.
        locationBinding.locationContainer.addView(LocationPickerListItem(get_activity(), popupWindow).apply {
            // The All Patients badge counts patients with any badge across every location.
            currentLocation = FacilityPickerItem().apply {
                badgeCount = patientListItemCountAll
            }
        })
        // Each network adds one header view and then one view per location, in the order the user
        // object lists them.
        localStruct.forEach { network ->
            locationBinding.locationContainer.addView(NetworkHeaderView(get_activity(), true).apply {
                currentNetwork = network.network
            })
            // Every call builds new FacilityPickerItem objects, so the increment below starts from
            // 0 each time the popup opens.
            network.facilities.forEach { facility ->
                locationBinding.locationContainer.addView(LocationPickerListItem(get_activity(), popupWindow).apply {
                    // Counts patients at this location that have at least one badge; a null
                    // patient list leaves the count at 0.
                    get_activity().getPatientList()?.filter {
                        it.locationId == facility.locationID
                    }?.forEach {
                        if (it.totalBadgeCount > 0) facility.badgeCount++
                    }
                    currentLocation = facility
                })
            }
        }

        // More than 9 rows caps the scroll area height. Example: two networks with four locations
        // each give 1 + 2 + 8 = 11 rows, so the height is fixed; one network with three locations
        // gives 5 rows and wraps content.
        if (locationBinding.locationContainer.childCount > 9) {
            locationBinding.containerCardScrollview.layoutParams =
                locationBinding.containerCardScrollview.layoutParams.apply {
                    // The fixed height is 300 passed through getToPx and rounded to whole pixels.
                    height = 300.getToPx().roundToInt()
                }
        } else {
            locationBinding.containerCardScrollview.layoutParams =
                locationBinding.containerCardScrollview.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        }

        // The popup is shown before the list is animated out, matching the reset done on dismiss.
        popupWindow.showAsDropDown(view)
        get_activity().animateContainer(
            RootActivity.AnimationDirection.OUT,
            binding.patientList
        )
    }

    /**
     * Enters search mode with a prompt asking for a longer query; the list itself is cleared
     * through searchListener once the flag is delivered.
     */
    fun openSearch() {
        binding.patientListEmptyState.setText(R.string.enter_a_search_query_longer_than_3_characters_to_find_a_patient)
        binding.patientListEmptyState.visibility = View.VISIBLE
        // The setter posts the value, so the observers run on a later main-thread pass rather than
        // inside this call.
        viewModelState.searching = true
        animateSearchOpen()
    }

    /**
     * Shows a drop-down with the three sort options; each choice is stored on the shared filter.
     */
    @SuppressLint("WrongConstant")
    fun showPopupSortView(view: View) {
        val sortBinding = LayoutPatientSortBinding.inflate(
            LayoutInflater.from(view.context)
        )

        // Wrap-content width and focusable, so outside touches dismiss the popup.
        val popupWindow = PopupWindow(
            sortBinding.root,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            true
        )
        // Binds the view model so the layout can show which sort is active.
        sortBinding.patientViewModel = get_activity().getPatientViewModel()
        // Reuses the current filter to keep the location and status choices, or creates a default
        // one when none is set yet.
        sortBinding.sortUrgency.setOnClickListener {
            var filter = get_activity().getPatientViewModel().getFilter()
            if (filter == null) filter = PatientLiveDataViewModel.FilterStruct()
            filter.sort = PatientLiveDataViewModel.Sort.URGENCY
            get_activity().getPatientViewModel().setFilter(filter)
            // Reassigning the binding variable makes the layout re-evaluate its expressions, so
            // the selected sort is highlighted immediately.
            sortBinding.patientViewModel = get_activity().getPatientViewModel()
        }
        sortBinding.sortBedRoom.setOnClickListener {
            var filter = get_activity().getPatientViewModel().getFilter()
            if (filter == null) filter = PatientLiveDataViewModel.FilterStruct()
            filter.sort = PatientLiveDataViewModel.Sort.BED_ROOM
            get_activity().getPatientViewModel().setFilter(filter)
            sortBinding.patientViewModel = get_activity().getPatientViewModel()
        }
        sortBinding.sortName.setOnClickListener {
            var filter = get_activity().getPatientViewModel().getFilter()
            if (filter == null) filter = PatientLiveDataViewModel.FilterStruct()
            filter.sort = PatientLiveDataViewModel.Sort.NAME
            get_activity().getPatientViewModel().setFilter(filter)
            sortBinding.patientViewModel = get_activity().getPatientViewModel()
        }

        // Returns the patient list to its resting position when the sort popup closes.
        popupWindow.setOnDismissListener {
            get_activity().animateContainer(
                RootActivity.AnimationDirection.RESET,
                binding.patientList
            )
        }
        // The list slides LEFT here, where the location popup uses OUT.
        popupWindow.showAsDropDown(view)
        get_activity().animateContainer(
            RootActivity.AnimationDirection.LEFT,
            binding.patientList
        )
    }

    /**
     * Order matters: the pending debounced query is cleared first, so it cannot set searchQuery
     * after search mode is left.
     */
    fun closeSearch() {
        clearRunner()
        binding.patientListEmptyState.visibility = View.GONE
        // Posted asynchronously; searchListener calls searchingUpdated again once the value
        // arrives.
        viewModelState.searching = false
        // Restores the normal adapter at once instead of waiting for the posted flag.
        searchingUpdated()
        // Clearing the field triggers afterTextChanged with a length below 3, which hides the
        // loading indicator.
        binding.searchInput.setText("")
        animateSearchClosed()
    }

    /**
     * Builds the screen, wires observers and click handlers, fetches patients if none are loaded,
     * and runs the terms, invite and feedback checks.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):  View {
        // Must run first: every following step reads binding.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The activity is the lifecycle owner, so bindings and observers outlive this view; that
        // is why onDestroyView removes each observer by hand.
        binding.lifecycleOwner = get_activity()
        binding.patientViewModel = get_activity().getPatientViewModel()

        // Each observe call here has a matching removeObserver in onDestroyView; adding one
        // without the other leaves an observer holding a destroyed view.
        get_activity().photonApplication.lastPush.observe(
            get_activity(), lastPushObserver
        )
        get_activity().getPatientViewModel().get_requestUpdate()
            .observe(get_activity(), requestPatientListUpdate)
        get_activity().getPatientViewModel().get_patientList()
            .observe(get_activity(), patientListener)
        get_activity().getPatientViewModel()._filter
            .observe(get_activity(), filterListener)

        // LiveData delivers the current value to a new observer, so restored search state is
        // replayed immediately when the view is recreated.
        viewModelState._searching.observe(get_activity(), searchListener)
        viewModelState._searchQuery.observe(get_activity(), searchQueryListener)

        _e(this, "User ID ${getCurrentUser()?.userId}")

        // Fetches when the list is empty or not yet loaded; a non-empty cached list is shown as it
        // is.
        if (get_activity().getPatientList() != null && get_activity().getPatientList()?.isEmpty() ?: false) {
            getPatientsList()
        } else if (get_activity().getPatientList() == null) {
            getPatientsList()
        }

        // The spinner stays on until patientListUpdated turns it off after the refetch.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            getPatientsList()
        }

        // Opens the compose screen through the activity.
        binding.compose.setOnClickListener {
            get_activity().showCompose()
        }

        // The location header text also serves as the button for the location picker.
        binding.locationFilterText.setOnClickListener {
            showPopupLocationView(it)
        }

        // The three status buttons keep the sort and location of the current filter and change
        // only the status, through updateFilter rather than the setFilter used for sorting.
        binding.filterAdmitted.setOnClickListener {
            var filter = get_activity().getPatientViewModel().getFilter()
            if (filter == null) filter = PatientLiveDataViewModel.FilterStruct()
            filter.filterState = PatientLiveDataViewModel.FilterState.ADMITTED
            // The filter change reaches filterListener, which rebuilds the list.
            get_activity().getPatientViewModel().updateFilter(filter)
        }

        binding.filterDischarged.setOnClickListener {
            var filter = get_activity().getPatientViewModel().getFilter()
            if (filter == null) filter = PatientLiveDataViewModel.FilterStruct()
            filter.filterState = PatientLiveDataViewModel.FilterState.DISCHARGED
            get_activity().getPatientViewModel().updateFilter(filter)
        }

        binding.filterPreAdmit.setOnClickListener {
            var filter = get_activity().getPatientViewModel().getFilter()
            if (filter == null) filter = PatientLiveDataViewModel.FilterStruct()
            filter.filterState = PatientLiveDataViewModel.FilterState.PREADMIT
            get_activity().getPatientViewModel().updateFilter(filter)
        }

        binding.sortPatients.setOnClickListener {
            showPopupSortView(it)
        }

        binding.edit.setOnClickListener {
            toggleEditingPatientList()
        }

        // Search and adding patients are both gated on the patient-add permission; without it the
        // tap does nothing.
        binding.addAPatient.setOnClickListener {
            if (getCurrentUser()?.hasPermission("patient-add") == true) {
                openSearch()
            }
        }

        // Debounces search: each change of 3 or more characters reschedules the query 200 ms out.
        binding.searchInput.afterTextChanged {
            // Example: typing abc and then abcd within 200 ms leaves only abcd to be stored as the
            // query.
            if (it.length >= 3) {
                binding.loading.visibility = View.VISIBLE
                clearRunner()
                // The isAdded check stops a late run from touching the view after the fragment is
                // detached.
                runner = Runnable {
                    if (isAdded) {
                        binding.patientListEmptyState.visibility = View.GONE
                        viewModelState.searchQuery = it
                    }
                }
                // Setting searchQuery fires searchQueryListener, which starts the server search.
                handler.postDelayed(runner!!, 200)
            } else if (viewModelState.searching == true) {
                binding.loading.visibility = View.GONE
                binding.patientListEmptyState.setText(R.string.enter_a_search_query_longer_than_3_characters_to_find_a_patient)
                binding.patientListEmptyState.visibility = View.VISIBLE
                binding.patientList.adapter = null
            } else {
                binding.loading.visibility = View.GONE
                binding.patientListEmptyState.visibility = View.GONE
            }
        }

        // The search icon toggles between opening and closing search, for users with permission
        // only.
        binding.searchIcon.setOnClickListener {
            if (getCurrentUser()?.hasPermission("patient-add") == true) {
                if (viewModelState.searching == true) {
                    closeSearch()
                } else {
                    openSearch()
                }
            }
        }

        // Users without the permission see the icon dimmed to 20 percent opacity.
        if (getCurrentUser()?.hasPermission("patient-add") == true) {
            binding.searchIcon.alpha = 1f
        } else {
            binding.searchIcon.alpha = 0.2f
        }

        // Start Terms check
        if (!getPreference().get("accept_tou", false)) {
            // Until the terms are accepted the terms screen takes priority and the invite check is
            // skipped.
            get_activity().navigate(R.id.action_homeFragment_to_termsFragment)
        } else {
            // Pending network invites open the invite screen with the current user passed as a
            // serializable argument.
            if (getCurrentUser()?.inviteNetworks?.isNotEmpty() == true) {
                val args = Bundle()
                args.putSerializable("currentUser",
                    getCurrentUser()
                )
                get_activity().navigate(
                    R.id.action_homeFragment_to_networkInviteFragment,
                    args
                )
            }
        }
        // Prompts on every twentieth login. With no stored count the default Int.MIN_VALUE gives a
        // remainder of -8, so no prompt appears.
        if (getPreference().get("login_count", Int.MIN_VALUE) % 20 == 0) {
            // The prompt is shown at most until the user answers once; either answer stores
            // asked_for_review.
            if (!getPreference().get("asked_for_review", false)) {
                AlertDialog.Builder(get_activity())
                    .setTitle("User Feedback")
                    .setMessage("Are you enjoying the improved Photon+ app experience?")
                    .setOnDismissListener {
                        // Runs on any dismissal, including after a button press, moving the count
                        // off the multiple of 20 so closing the dialog without answering does not
                        // prompt again next time.
                        get_activity().incrementLoginCount()
                    }
                    .setPositiveButton("Yes") { dialog, which ->
                        getPreference().set("asked_for_review", true)
                        // Records the positive answer as a User_Rating analytics event before
                        // offering the store rating.
                        FirebaseAnalytics.getInstance(get_activity())
                            .logEvent("User_Rating", bundleOf(
                                "value" to "Positive"
                            ))
                        // The snackbar stays for 5000 ms and its action opens the app rating page,
                        // logging a second event first.
                        Snackbar.make(
                            binding.root,
                            "Great! Please leave us a review on Google Play.",
                            5000
                        )
                            .setBackgroundTint(
                                ContextCompat.getColor(
                                    get_activity(),
                                    R.color.photon_blue
                                )
                            )
                            .setTextColor(
                                ContextCompat.getColor(
                                    get_activity(),
                                    R.color.white
                                )
                            )
                            .setActionTextColor(
                                ContextCompat.getColor(
                                    get_activity(),
                                    R.color.white
                                )
                            )
                            .setAction("Sure") {
                                FirebaseAnalytics.getInstance(get_activity())
                                    .logEvent("User_Rating", bundleOf(
                                        "value" to "GooglePlayRating"
                                    ))
                                openAppRating(get_activity())
                            }.show()
                        // Dismissing triggers the dismiss listener above, which increments the
                        // login count.
                        dialog?.dismiss()
                    }
                    .setNeutralButton("No") { dialog, which ->
                        getPreference().set("asked_for_review", true)
                        // Records the negative answer as a User_Rating analytics event and shows a
                        // feedback message instead of a rating link.
                        FirebaseAnalytics.getInstance(get_activity())
                            .logEvent("User_Rating", bundleOf(
                                "value" to "Negative"
                            ))
                        Snackbar.make(
                            binding.root,
                            "We're sorry to hear that. Please reach out and give us feedback at support@feedback.example",
                            5000
                        )
                            .setBackgroundTint(
                                ContextCompat.getColor(
                                    get_activity(),
                                    R.color.photon_blue
                                )
                            )
                            .setTextColor(
                                ContextCompat.getColor(
                                    get_activity(),
                                    R.color.white
                                )
                            )
                            .show()
                        dialog?.dismiss()
                    }
                    .create().show()
            }
        }

        // The root of the binding inflated above is the fragment's view.
        return binding.root
    }

    /**
     * Runs a 350 ms animation on the search field that animates no property; its update listener
     * does the work frame by frame.
     */
    fun animateSearchOpen() {
        // Each frame scales the field's width and margins by the fraction, fades the search in and
        // fades the status filter buttons out.
        binding.searchInput.animate().setDuration(350).setUpdateListener {
            binding.searchInput.layoutParams =
                binding.searchInput.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    // The margin grows from 0 to 8 passed through getToPx.
                    marginEnd = (8.getToPx() * it.animatedFraction).roundToInt()
                    // Width grows from 0 to the window width minus 104 passed through getToPx.
                    // Example: a 1080 px window with 300 px reserved gives 390 px at fraction 0.5
                    // and 780 px at the end.
                    width = ((get_activity().window.decorView.width - 104.getToPx()) * it.animatedFraction).roundToInt()
                }
            binding.searchIcon.layoutParams =
                binding.searchIcon.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    marginStart = (8.getToPx() * it.animatedFraction).roundToInt()
                }
            binding.searchBackground.alpha = 1f * it.animatedFraction
            binding.searchInput.alpha = 1f * it.animatedFraction
            binding.filterAdmitted.alpha = 1f - (1f * it.animatedFraction)
            binding.filterDischarged.alpha = 1f - (1f * it.animatedFraction)
            binding.filterPreAdmit.alpha = 1f - (1f * it.animatedFraction)
            // Only at the final frame does the field take focus, open the keyboard and switch the
            // icon to a close symbol.
            if (it.animatedFraction >= 1f) {
                binding.searchInput.requestFocus()
                binding.searchInput.openKeyboard()
                binding.searchIcon.setImageResource(
                    com.google.android.material.R.drawable.ic_m3_chip_close
                )
            }
        }.start()
    }

    /**
     * Toggles edit mode on the current patient adapter; nothing happens when no adapter is set, as
     * while searching before results arrive.
     */
    fun toggleEditingPatientList() {
        // The adapter is assumed to be a PatientListAdapter; any other adapter type throws here.
        if (binding.patientList.adapter as PatientListAdapter? != null) {
            val currentAdapter = (binding.patientList.adapter as PatientListAdapter)
            // A null editing state counts as not editing, so the first toggle enables editing.
            currentAdapter.setEditing(
                currentAdapter.patientListViewModel.isEditing == null
                        || currentAdapter.patientListViewModel.isEditing == false
            )
        }
    }

    /**
     * Reverses animateSearchOpen over 350 ms: width and margins shrink to 0, the search fades out
     * and the filter buttons fade back in.
     */
    fun animateSearchClosed() {
        binding.searchInput.animate().setDuration(350).setUpdateListener {
            binding.searchInput.layoutParams =
                binding.searchInput.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    marginEnd =
                        (8.getToPx() - (8.getToPx() * it.animatedFraction)).roundToInt()
                    // Width is W minus W times the fraction, where W is the window width minus the
                    // reserved space, so it runs from W down to 0.
                    width =
                        (get_activity().window.decorView.width - 104.getToPx() - ((get_activity().window.decorView.width - 104.getToPx()) * it.animatedFraction)).roundToInt()
                }
            binding.searchIcon.layoutParams =
                binding.searchIcon.layoutParams.apply {
                    this as ConstraintLayout.LayoutParams
                    marginStart =
                        (8.getToPx() - (8.getToPx() * it.animatedFraction)).roundToInt()
                }
            binding.searchBackground.alpha =
                1f - 1f * it.animatedFraction
            binding.searchInput.alpha =
                1f - 1f * it.animatedFraction
            binding.filterAdmitted.alpha = 1f * it.animatedFraction
            binding.filterDischarged.alpha = 1f * it.animatedFraction
            binding.filterPreAdmit.alpha = 1f * it.animatedFraction
            // At the last frame the search icon is restored and the keyboard hidden.
            if (it.animatedFraction >= 1f) {
                binding.searchIcon.setImageResource(
                    R.drawable.search
                )
                binding.searchInput.hideKeyboard()
            }
        }.start()
    }

    /**
     * Releases the view and removes every observer added in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so pending callbacks see null and return instead of updating a dead view.
        _binding = null
        // Removal is needed because the activity, not this view, owns these observers' lifecycle.
        get_activity().getPatientViewModel().get_patientList()
            .removeObserver(patientListener)
        get_activity().getPatientViewModel()._filter
            .removeObserver(filterListener)
        viewModelState._searching.removeObserver(searchListener)
        viewModelState._searchQuery.removeObserver(searchQueryListener)
        get_activity().photonApplication.lastPush.removeObserver(
            lastPushObserver
        )
        get_activity().getPatientViewModel().get_requestUpdate().removeObserver(
            requestPatientListUpdate
        )
    }

    /**
     * Rebuilds the list and its empty state from the view model's filtered list; does nothing when
     * the fragment is not attached.
     */
    fun patientListUpdated() {
        // LiveData can call this while the fragment is detached; the check avoids touching binding
        // then.
        if (isAdded) {
            binding.loading.visibility = View.GONE
            binding.patientViewModel = get_activity().getPatientViewModel()
            // During search the list shows server results, so only the spinners are reset.
            if (viewModelState.searching != true) {
                binding.patientList.layoutManager = LinearLayoutManager(get_activity())
                binding.patientList.adapter = PatientListAdapter(
                    get_activity().getPatientViewModel().filterList,
                    get_activity(),
                    this
                )
                binding.loading.visibility = View.GONE
                // A null list counts as empty: null compared with false is not equal, so the empty
                // state is shown.
                if (get_activity().getPatientViewModel().filterList?.isEmpty() != false) {
                    // The empty-state text names the active status filter; no filter or any other
                    // state uses the general message.
                    when (get_activity().getPatientViewModel().getFilter()?.filterState) {
                        PatientLiveDataViewModel.FilterState.ADMITTED -> binding.patientListEmptyState.text =
                            getString(R.string.you_have_no_admitted_patients_in_your_list)
                        PatientLiveDataViewModel.FilterState.DISCHARGED -> binding.patientListEmptyState.text =
                            getString(R.string.you_have_no_discharged_patients_in_your_list)
                        PatientLiveDataViewModel.FilterState.PREADMIT -> binding.patientListEmptyState.text =
                            getString(R.string.you_have_no_preadmitted_patients_in_your_list)
                        else -> binding.patientListEmptyState.text =
                            getString(R.string.you_have_no_patients_in_your_list)
                    }
                    binding.patientListEmptyState.visibility = View.VISIBLE
                    // The add-patient prompt appears only for users with the patient-add
                    // permission.
                    if (getCurrentUser()?.hasPermission("patient-add") == true) {
                        binding.addAPatient.visibility = View.VISIBLE
                    } else {
                        binding.addAPatient.visibility = View.GONE
                    }
                } else {
                    binding.patientListEmptyState.visibility = View.GONE
                    binding.addAPatient.visibility = View.GONE
                }
            }
            // Always stops the pull-to-refresh spinner, also while searching.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Shows the loading indicator and asks the activity to reload; the result arrives through
     * patientListener, which hides the indicator again.
     */
    fun getPatientsList() {
        _e(this, "Updating Master Patient List")
        // Reads binding, so this must only run while the view exists, which the observer
        // registration and removal ensure.
        binding.loading.visibility = View.VISIBLE
        get_activity().refreshPatientList()
    }

    fun checkPermissions() {}

    /**
     * Holds the search state in LiveData so observers react to it and it survives view recreation.
     */
    class HomeFragmentViewState : ViewModel() {
        /**
         * searching stays null until first set; callers compare it with true, so null counts as
         * not searching.
         */
        val _searching by lazy { MutableLiveData<Boolean>() }
        var searching: Boolean?
            get() = _searching.value
            set(value) {
                // postValue applies the value on a later main-thread pass, so reading searching
                // right after setting it can still return the old value.
                _searching.postValue(value)
            }

        /**
         * Feeds searchQueryListener; setting it is what starts a server search.
         */
        val _searchQuery by lazy { MutableLiveData<String>() }
        var searchQuery: String?
            get() = _searchQuery.value
            set(value) {
                _searchQuery.postValue(value)
            }
    }

    /**
     * Groups one network with the facility items built for its locations in the location picker.
     */
    class NetworkHeaderItem {
        var network: Network? = null
        var networkName: String = ""
        var facilities: MutableList<FacilityPickerItem> = mutableListOf()
    }

    /**
     * Backs one row in the location picker; badgeCount is filled in while the popup is built.
     */
    class FacilityPickerItem {
        /**
         * The default name labels the All Patients row, which is created without setting a
         * location.
         */
        var locationName: String = "All Patients"
        var locationID: String = ""
        var networkName: String = ""
        var badgeCount: Int = 0
    }

    companion object {
        /**
         * Log tag holding the class name.
         */
        val TAG = "HomeFragment"
    }

}
