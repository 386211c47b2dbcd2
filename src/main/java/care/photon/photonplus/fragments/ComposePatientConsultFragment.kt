/*
 * Screen for starting a new consult thread about one patient: the user picks recipients from a
 * user search, can set a delivery time and attach media, writes a message and sends it. Recipients
 * and delivery time live in a CompositionViewModel whose observers redraw the chips and the
 * delivery label. Attachments live in the activity's view model and are cleared when the view is
 * destroyed. Search results go to UserSearchResultAdapter, which, like ChatAttachmentAdapter, gets
 * this fragment as its SearchInterface, so picks and removals come back through itemSelected and
 * itemDeselected.
 */
package care.photon.photonplus.fragments

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.adapters.ChatAttachmentAdapter
import care.photon.photonplus.adapters.UserSearchResultAdapter
import care.photon.photonplus.components.DeliveryTimeOption
import care.photon.photonplus.components.RecipientChip
import care.photon.photonplus.databinding.DialogDeliveryTimeBinding
import care.photon.photonplus.databinding.FragmentComposePatientConsultBinding
import care.photon.photonplus.models.api.requests.NewThreadRequest
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util.afterTextChanged
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.hideKeyboard
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class ComposePatientConsultFragment(val patient: Patient) : RootFragment(), SearchInterface {

    /**
     * One row of raw/delivery_times; a null timeframe sends the consult without one.
     */
    class DeliveryTime(val label: String = "", val timeframe: String? = null)

    private var _binding: FragmentComposePatientConsultBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; asynchronous callbacks use _binding
     * instead because they may arrive after the view is gone.
     */
    private val binding get() = _binding!!

    private val compositionViewModel: ViewModels.CompositionViewModel by lazy {
        // Scoped to this fragment, so its selections belong to this screen alone.
        ViewModelProvider(this).get(ViewModels.CompositionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentComposePatientConsultBinding.inflate(inflater, container, false)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        compositionViewModel.currentRecipients.observe(viewLifecycleOwner) { recipientsUpdated() }
        compositionViewModel.deliveryTime.observe(viewLifecycleOwner) { binding.delivery.text = it?.label ?: "" }
        _activity.activityViewModel._attachments.observe(viewLifecycleOwner) { updateAttachments() }

        binding.patientName.text = patient.name.capitalizeEachWord()
        binding.locationName.text = patient.generateSubline()
        binding.attachmentToggle.visibility = View.GONE

        binding.dismisser.setOnClickListener {
            hideKeyboard(binding.dismisser)
            _activity.dismissSlideupFragment()
        }
        // The on-call shortcut ignores the typed text and always sends an empty query.
        binding.onCallSpecialists.setOnClickListener { fetchUsers(Api.UserRoute.ON_CALL, "") }
        binding.deliveryContainer.setOnClickListener { showDeliveryTimes() }
        binding.attachGallery.setOnClickListener { _activity.openMediaChooser() }
        binding.attachCamera.setOnClickListener {
            // The camera opens only after the permission is granted; on a rationale the request
            // simply continues, and a denial only shows a snackbar.
            Dexter.withContext(_activity).withPermission(Manifest.permission.CAMERA).withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) { _activity.openCamera() }
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    _activity.showSnackbar("The Camera permission is required to send media from your camera.")
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }).check()
        }

        // Debounced: the search runs once the text has been unchanged for 200 ms.
        binding.searchForRecipients.afterTextChanged { query ->
            clearRunner()
            // isAdded guards against a search that was posted before the fragment was removed.
            runner = Runnable { if (isAdded) search(query) }
            handler.postDelayed(runner!!, 200)
        }
        binding.messageInput.afterTextChanged {
            // The text is not trimmed here, so whitespace alone shows the send button, while
            // sendConsult trims it.
            binding.send.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.send.setOnClickListener { sendConsult() }

        // The empty first search lists the patient's users and shows the shortcuts.
        search("")
        return binding.root
    }

    /**
     * An empty query lists the patient's users; otherwise specialty users are searched.
     */
    fun search(query: String) {
        binding.shortcutSearch.visibility = if (query.isEmpty()) View.VISIBLE else View.GONE
        fetchUsers(if (query.isEmpty()) Api.UserRoute.PATIENT else Api.UserRoute.SPECIALTY, query)
    }

    fun fetchUsers(route: Api.UserRoute, query: String) {
        Api.users(route, patient, apiToken, query, Looper.getMainLooper(), {
            _activity.showSnackbar("Error searching for users. Please try again later or contact support.")
        }) { specialties ->
            val users = mutableListOf<SpecialtyUser>()
            // Flattens the specialty groups and stamps each user with its group name. Example:
            // Cardiology [A, B] and an unnamed group [C] give A and B with groupName Cardiology
            // and C with an empty name; a group whose users are null adds nothing.
            for (specialty in specialties) {
                specialty.users?.forEach {
                    it.groupName = specialty.name ?: ""
                    users.add(it)
                }
            }
            _binding?.let {
                // A new layout manager and adapter replace the old ones on every response.
                it.searchResults.layoutManager = LinearLayoutManager(_activity)
                it.searchResults.adapter = UserSearchResultAdapter(users, _activity, this)
            }
        }
    }

    fun recipientsUpdated() {
        // The chips go before the last child, which stays last.
        if (binding.recipientsFlexbox.childCount > 1) {
            // Example: chip, chip and the last child give childCount 3, so the first 2 are
            // removed; with 1 child nothing is removed.
            binding.recipientsFlexbox.removeViews(0, binding.recipientsFlexbox.childCount - 1)
        }
        compositionViewModel.recipients?.forEach { recipient ->
            val chip = RecipientChip(_activity)
            chip.currentRecipient = recipient
            chip.setOnClickListener { itemDeselected(recipient) }
            // Inserting at childCount - 1 puts each chip just before that last child, in recipient
            // order.
            binding.recipientsFlexbox.addView(chip, binding.recipientsFlexbox.childCount - 1)
        }
    }

    override fun itemSelected(item: Any) {
        binding.searchForRecipients.setText("")
        // distinct keeps one copy of a user picked twice, comparing with equals, and keeps the
        // original order.
        compositionViewModel.recipients = ((compositionViewModel.recipients ?: listOf()) + (item as SpecialtyUser)).distinct()
    }

    override fun itemDeselected(item: Any) {
        // minus removes the first equal entry; if there is no list yet, the recipients stay null.
        compositionViewModel.recipients = compositionViewModel.recipients?.minus(item as SpecialtyUser)
    }

    override fun itemDeselected(pos: Int) {
        _activity.activityViewModel.removeAttachment(pos)
    }

    fun updateAttachments() {
        val attachments = _activity.activityViewModel.getAttachments()
        // A null or empty map clears the adapter, which empties the strip.
        binding.attachmentList.adapter = if (attachments.isNullOrEmpty()) null else ChatAttachmentAdapter(attachments, _activity, this)
        binding.attachmentList.layoutManager = LinearLayoutManager(_activity, RecyclerView.HORIZONTAL, false)
    }

    fun showDeliveryTimes() {
        val dialog = Dialog(_activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog and its options are rebuilt, and delivery_times is read again, on every tap.
        val dialogBinding = DialogDeliveryTimeBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // A full-screen transparent window lets the background view act as the outside area that
        // dismisses the dialog when tapped.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.background.setOnClickListener { dialog.dismiss() }

        val times = Api.mapper.readValue(resources.openRawResource(R.raw.delivery_times), Array<DeliveryTime>::class.java)
        for (time in times) {
            val option = DeliveryTimeOption(_activity)
            option.setup(time)
            option.setOnClickListener {
                // Setting the value fires the observer that writes the delivery label.
                compositionViewModel.deliveryTime.value = time
                dialog.dismiss()
            }
            dialogBinding.list.addView(option)
        }
        dialog.show()
    }

    /**
     * Sends the text with the last attachment, if any, to the chosen recipients. UserIds take the
     * chat form, "{myUserId}^" then "|{userId}^{name}" for each recipient.
     */
    fun sendConsult() {
        // Only the last attachment is sent: its first part gives the media type and its second
        // part the data.
        val attachment = _activity.activityViewModel.getAttachments()?.values?.lastOrNull()
        val request = NewThreadRequest(
            messageText = binding.messageInput.text.toString().trim(),
            patientId = patient.patientId,
            userIds = "${currentUser?.userId ?: ""}^" + (compositionViewModel.recipients?.joinToString("") { "|${it.userId}^${it.username}" } ?: ""),
            mediaType = attachment?.let { MediaType.from(it.first) } ?: MediaType.NONE,
            timeframe = compositionViewModel.deliveryTime.value?.timeframe,
            attachmentData = attachment?.second
        )
        // Disabled while the request runs; only the error path enables it again, because success
        // closes the screen.
        binding.send.isEnabled = false
        Api.sendNewThread(request, apiToken, Looper.getMainLooper(), {
            _binding?.send?.isEnabled = true
            _activity.showSnackbar("Error sending consult. Please try again later or contact support.")
        }) {
            // Refreshes the patient's threads before closing the slide-up.
            _activity.fetchThreads(patient)
            _activity.dismissSlideupFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Attachments are dropped with the view, so a later compose starts empty.
        _activity.activityViewModel.clearAttachments()
        _binding = null
    }
}
