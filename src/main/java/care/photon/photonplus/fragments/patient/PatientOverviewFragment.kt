package care.photon.photonplus.fragments.patient

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.databinding.FragmentPatientOverviewBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.security.Permission
import care.photon.photonplus.models.security.User
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.getYearsBetweenDates
import java.util.Date

class PatientOverviewFragment : RootFragment() {
    private var _binding: FragmentPatientOverviewBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var homeFragment: PatientHomeFragment? = null
    private var summaryFragment: PatientSummaryFragment? = null
    private var threadsFragment: PatientChatFragment? = null
    private var mediaFragment: PatientMediaFragment? = null
    private var settingsFragment: PatientSettingsFragment? = null

    /**
     * Observer to listen for the requestUpdate flag to be set.
     *
     * This operation is performed lazily so the object is only created when required.
     * It is triggered when the "requestUpdate" flag in the PatientViewModel is modified.
     *
     * When the flag is updated, the [get_activity] calls [RootActivity.refreshSinglePatient], ensuring the patient
     * view is refreshed.
     */
    private val updateObserver: Observer<Long?> by lazy {
        // The value itself is ignored; any non-null value triggers a refresh.
        Observer { if (it != null) get_activity().refreshSinglePatient() }
    }

    /**
     * Observer to listen for updates to the last push data.
     *
     * This operation is performed lazily so the object is only created when required.
     * It is triggered when the application's "lastPush" value is modified.
     *
     * The observer processes the updated push data and checks if the patient ID in the data matches the current patient's ID.
     * If a match is found, the [get_activity] is refreshed by calling [RootActivity.refreshSinglePatient].
     *
     * This ensures that only the relevant patient's data triggers a refresh of the view.
     */
    val lastPushObserver: Observer<Map<String, String>?> by lazy {
        Observer<Map<String, String>?> {
            // The patient ids are compared as strings. A push without "patientId" while no patient
            // is loaded compares null to null and still refreshes.
            if ((it != null) && (it["patientId"] == viewModel.patient?.patientId?.toString()))
                get_activity().refreshSinglePatient()
        }
    }

    /**
     * Observer to listen for updates to the patient data.
     *
     * This observer is triggered whenever the current patient in the [viewModel] is changed.
     * When the patient data is modified, the observer calls the [patientUpdated] function to handle
     * the changes in the patient's data. This ensures that the view or UI components related to the patient
     * get updated with the latest patient information.
     *
     * This operation is performed lazily, meaning it is only initialized when it is first needed.
     */
    val patientObserver: Observer<Patient?> by lazy {
        Observer<Patient?> {
            patientUpdated()
        }
    }

    /**
     * Observer to listen for updates to the logged-in user data.
     *
     * This observer is triggered whenever the "user" value in the user app view model is changed.
     * When the user data is modified, the observer calls the [userUpdated] function to handle
     * the changes in the user's data. This ensures that any updates related to the currently logged-in user
     * are reflected in the UI.
     *
     * This operation is performed lazily, meaning it is only initialized when it is first needed.
     */
    val userObserver: Observer<User?> by lazy {
        Observer<User?> {
            if (it != null) {
                userUpdated()
            }
        }
    }

    /**
     * The ViewModel holding the state of the current patient in the associated Activity.
     *
     * It is taken from the [get_activity], so it is shared across fragments within the same Activity
     * and provides consistent data for the current patient.
     */
    val viewModel: ViewModels.SinglePatientViewModel by lazy {
        // Shared across fragments of the same activity, so updates made here are seen by the child
        // pages that read it.
        get_activity().currentPatientViewModel
    }

    /**
     * ViewModel instance scoped to this fragment, created lazily.
     */
    val localViewModel: PatientOverviewViewModel by lazy {
        // Scoped to this fragment, so it survives configuration changes but is not shared with the
        // activity.
        ViewModelProvider(this)[PatientOverviewViewModel::class.java]
    }

    /**
     * Called when there is a change in user data.
     *
     * This function is triggered whenever the [userObserver] observes an update to the logged-in user data.
     * It ensures that the UI is updated to reflect these changes, such as updating the user permissions
     * by calling [checkPermissions].
     */
    fun userUpdated() {
        checkPermissions()
    }

    /**
     * Checks and updates the visibility of the compose button based on the current user and patient data.
     * The compose button is displayed if the current user may create messages for the patient's location.
     */
    fun checkPermissions() {
        // Check if the current user may create messages for the patient's location
        val show = getCurrentUser()?.let { user ->
            user.hasAccessToPatientData(
                (viewModel.patient?.locationId ?: ""),
                Permission.PATIENT_CREATE_MESSAGES
            )
        } ?: false

        // Show or hide the compose button based on the check result
        if (show) {
            binding.compose.visibility = View.VISIBLE
        } else {
            binding.compose.visibility = View.GONE
        }
    }

    /**
     * Sets the loading state of the view using data binding.
     * If the data binding instance is not available, the method returns without making changes.
     *
     * @param loading Boolean - True to show the loading spinner, false to hide it.
     */
    fun setLoading(loading: Boolean) {
        // Uses _binding so calls after onDestroyView do nothing instead of throwing.
        _binding?.let {
            it.loading.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called when there is an update to the patient data.
     *
     * This function is triggered whenever the [patientObserver] observes a change in the patient's data.
     * It ensures that the UI is updated to reflect these changes, such as updating the user permissions
     * by calling [checkPermissions].
     */
    fun patientUpdated() {
        // Call a function to check user permissions based on the updated patient data
        checkPermissions()

        // Set various UI elements to display patient information using data binding
        binding.patientName.text = viewModel.patient?.name?.capitalizeEachWord()
        binding.patientDetails.text = viewModel.patient?.generateSubline() ?: ""
        // Age falls back to "Unknown" only when the date of birth is null; a missing sex prints as
        // an empty string.
        binding.age.text = String.format(
            "Age: %s, Sex: %s",
            if (viewModel.patient?.dateOfBirth != null) viewModel.patient?.dateOfBirth?.getYearsBetweenDates(Date()) else "Unknown",
            viewModel.patient?.sex ?: ""
        )
        // A null room is formatted by %s as the text "null".
        binding.room.text = String.format(
            "Room: %s",
            viewModel.patient?.room
        )
        binding.locationName.text = viewModel.patient?.locationName ?: ""

        // Check if the patient has unread messages and show/hide the chat badge accordingly
        binding.chatBadge.visibility =
            if (viewModel.patient?.messagesBadgeCount ?: 0 > 0) View.VISIBLE else View.GONE

        // Hide the loading spinner after the data is updated
        setLoading(false)
    }

    /**
     * Updates the current patient data in the ViewModel.
     *
     * @param patient The new [Patient] object containing the updated data.
     */
    fun updatePatient(patient: Patient) {
        // Update the ViewModel with the new patient data
        viewModel.currentPatient.value = patient
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are kept with the fragment's saved state. Removing the key applies the passed
        // patient once, so a recreated fragment does not push it over newer view model data. A key
        // present with a null value throws at the !!.
        if ((arguments != null) && (arguments?.containsKey("patient") == true)) {
            updatePatient(requireArguments().getParcelable("patient")!!)
            arguments?.remove("patient")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout using ViewBinding
        _binding = FragmentPatientOverviewBinding.inflate(inflater, container, false)

        // Runs before the observers are attached, so the pager and its adapter exist before the
        // first patient or user update calls updateTabUI or touches the binding.
        setupFragments()

        // Observe patient data requestUpdate from PatientViewModel
        get_activity().patientViewModel.get_requestUpdate()
            .observe(get_activity(), updateObserver)
        get_activity().photonApplication.lastPush
            .observe(get_activity(), lastPushObserver)

        // Observe the logged-in user for changes
        get_activity().photonApplication.userAppViewModel.get_user()
            .observe(get_activity(), userObserver)

        // Observe the current patient for data changes
        viewModel.currentPatient
            .observe(get_activity(), patientObserver)

        // Set up click listeners for navigation
        binding.patientHome.setOnClickListener { navigateToTab(0) }
        // The pager holds five pages in the order of the tab views: home, summary, threads, media,
        // settings.
        binding.patientSummary.setOnClickListener { navigateToTab(1) }
        binding.chat.setOnClickListener { navigateToTab(2) }
        binding.media.setOnClickListener { navigateToTab(3) }
        binding.settings.setOnClickListener { navigateToTab(4) }
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.compose.setOnClickListener {
            get_activity().showCompose(viewModel.patient)
        }

        // Return the root view from ViewBinding
        return binding.root
    }

    fun setupFragments() {
        // Initialize the fragments
        homeFragment = PatientHomeFragment().apply { ownerFragment = this@PatientOverviewFragment }
        summaryFragment =
            PatientSummaryFragment().apply { ownerFragment = this@PatientOverviewFragment }
        threadsFragment =
            PatientChatFragment().apply { ownerFragment = this@PatientOverviewFragment }
        mediaFragment = PatientMediaFragment().apply { ownerFragment = this@PatientOverviewFragment }
        settingsFragment =
            PatientSettingsFragment().apply { ownerFragment = this@PatientOverviewFragment }

        // Add fragments to the adapter
        val fragmentList = arrayListOf<RootFragment>(
            homeFragment!!, summaryFragment!!,
            threadsFragment!!,
            mediaFragment!!,
            settingsFragment!!,
        )

        // Set the adapter for ViewPager2
        binding.viewPager.offscreenPageLimit = 3
        // The adapter returns these prebuilt instances rather than new ones. Their positions must
        // match navigateToTab and updateTabUI: home 0, summary 1, threads 2, media 3, settings 4.
        binding.viewPager.adapter = ViewPagerAdapter(this, fragmentList)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabUI(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    fun updateTabUI(page: Int) {
        val typedValue = TypedValue()
        // resolveRefs is true, so resourceId is the colour resource behind the attribute. The
        // theme must point contrastToBackground at a colour resource for getColor below to
        // succeed.
        get_activity().theme.resolveAttribute(
            R.attr.contrastToBackground,
            typedValue,
            true
        )

        val activeColor =
            ColorStateList.valueOf(ContextCompat.getColor(get_activity(), R.color.photon_blue))
        val inactiveColor =
            ColorStateList.valueOf(ContextCompat.getColor(get_activity(), typedValue.resourceId))

        // Each branch sets all five icons and markers, so only one tab appears active. A page
        // value with no branch leaves the previous state unchanged.
        when (page) {
            0 -> {
                binding.homeIcon.imageTintList = activeColor
                binding.summaryIcon.imageTintList = inactiveColor
                binding.chatIcon.imageTintList = inactiveColor
                binding.mediaIcon.imageTintList = inactiveColor
                binding.settingsIcon.imageTintList = inactiveColor
                binding.homeMarker.visibility = View.VISIBLE
                binding.summaryMarker.visibility = View.GONE
                binding.chatMarker.visibility = View.GONE
                binding.mediaMarker.visibility = View.GONE
                binding.settingsMarker.visibility = View.GONE
            }

            1 -> {
                binding.homeIcon.imageTintList = inactiveColor
                binding.summaryIcon.imageTintList = activeColor
                binding.chatIcon.imageTintList = inactiveColor
                binding.mediaIcon.imageTintList = inactiveColor
                binding.settingsIcon.imageTintList = inactiveColor
                binding.homeMarker.visibility = View.GONE
                binding.summaryMarker.visibility = View.VISIBLE
                binding.chatMarker.visibility = View.GONE
                binding.mediaMarker.visibility = View.GONE
                binding.settingsMarker.visibility = View.GONE
            }

            2 -> {
                binding.homeIcon.imageTintList = inactiveColor
                binding.summaryIcon.imageTintList = inactiveColor
                binding.chatIcon.imageTintList = activeColor
                binding.mediaIcon.imageTintList = inactiveColor
                binding.settingsIcon.imageTintList = inactiveColor
                binding.homeMarker.visibility = View.GONE
                binding.summaryMarker.visibility = View.GONE
                binding.chatMarker.visibility = View.VISIBLE
                binding.mediaMarker.visibility = View.GONE
                binding.settingsMarker.visibility = View.GONE
            }

            3 -> {
                binding.homeIcon.imageTintList = inactiveColor
                binding.summaryIcon.imageTintList = inactiveColor
                binding.chatIcon.imageTintList = inactiveColor
                binding.mediaIcon.imageTintList = activeColor
                binding.settingsIcon.imageTintList = inactiveColor
                binding.homeMarker.visibility = View.GONE
                binding.summaryMarker.visibility = View.GONE
                binding.chatMarker.visibility = View.GONE
                binding.mediaMarker.visibility = View.VISIBLE
                binding.settingsMarker.visibility = View.GONE
            }

            4 -> {
                binding.homeIcon.imageTintList = inactiveColor
                binding.summaryIcon.imageTintList = inactiveColor
                binding.chatIcon.imageTintList = inactiveColor
                binding.mediaIcon.imageTintList = inactiveColor
                binding.settingsIcon.imageTintList = activeColor
                binding.homeMarker.visibility = View.GONE
                binding.summaryMarker.visibility = View.GONE
                binding.chatMarker.visibility = View.GONE
                binding.mediaMarker.visibility = View.GONE
                binding.settingsMarker.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Navigates to the specified tab.
     *
     * @param page The page index of the tab to be displayed.
     */
    fun navigateToTab(page: Int) {
        // The tab UI is updated directly as well as through onPageSelected, which does not fire
        // when the page is already current.
        binding.viewPager.currentItem = page
        updateTabUI(page)
    }

    override fun onDestroyView() {
        // Observers are removed before _binding is cleared, because patientObserver and
        // userObserver write to the binding and would throw after it is null.
        viewModel.currentPatient
            .removeObserver(patientObserver)
        get_activity().patientViewModel.get_requestUpdate()
            .removeObserver(updateObserver)
        get_activity().photonApplication.userAppViewModel.get_user()
            .removeObserver(userObserver)
        get_activity().photonApplication.lastPush
            .removeObserver(lastPushObserver)
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pages are held by the owner's child fragment manager and follow its view, so they leave with
     * the chart.
     */
    class ViewPagerAdapter(
        owner: androidx.fragment.app.Fragment,
        private val fragments: List<androidx.fragment.app.Fragment>,
    ) : FragmentStateAdapter(owner.childFragmentManager, owner.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): androidx.fragment.app.Fragment =
            fragments[position]
    }

    companion object {
        val TAG = "HomeFragment"
    }

    class PatientOverviewViewModel : ViewModel() {}
}
