/*
 * Runs a slide-up screen for starting a new chat: the user searches for users, picks them as
 * recipient chips, then sends either typed text or one attached media item. Search text is
 * debounced into ChatDetailViewModel.searchQuery, whose observer calls the user search API; the
 * results posted back to the same view model feed a result list that calls itemSelected on this
 * fragment. Chosen recipients live in the composition view model, and attachments live in the
 * activity's view model. Observers are registered against the activity, so onDestroyView must
 * detach each one and clear the attachments before the binding is dropped.
 */
package care.photon.photonplus.fragments

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.adapters.ChatAttachmentAdapter
import care.photon.photonplus.adapters.ChatUserSearchResultAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.components.RecipientChip
import care.photon.photonplus.databinding.FragmentComposePatientConsultBinding
import care.photon.photonplus.models.api.requests.SendChatRequest
import care.photon.photonplus.models.chat.ChatMessage
import care.photon.photonplus.models.chat.ChatUser
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util._e
import care.photon.photonplus.util.afterTextChanged
import care.photon.photonplus.util.generateUserIDString
import care.photon.photonplus.util.toPx
import care.photon.photonplus.util.hideKeyboard
import care.photon.photonplus.util.showKeyboardOnLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.ArrayList
import java.util.Date

class ComposeChatFragment : RootFragment(), SearchInterface {
    private var _binding: FragmentComposePatientConsultBinding? = null
    /**
     * Throws if read after onDestroyView has set _binding to null, so asynchronous callbacks check
     * _binding before touching views.
     */
    private val binding get() = _binding!!
    var threadViews: List<PatientThreadView> = ArrayList()
    /**
     * Scoped to this fragment via ViewModelProvider(this), so it holds search query, search
     * results and the attachment panel state across view recreation.
     */
    val localViewModel: ChatDetailViewModel by lazy {
        ViewModelProvider(this).get(ChatDetailViewModel::class.java)
    }
    private val recipientObserver: Observer<List<ChatUser>> = Observer {
        recipientsUpdated()
    }

    val searchQueryObserver: Observer<String> = Observer {
        performSearch()
    }

    /**
     * Passes the current query (null becomes an empty string) to the user search; a successful
     * list goes into the recipients setter, which posts it to _chatUsers and so reaches
     * searchResultObserver.
     */
    fun performSearch() {
        val token = localViewModel.searchQuery ?: ""
        Api.chatUsers(
            token, getApiToken(), Looper.getMainLooper(),
            { errorResponse ->
                get_activity()?.showSnackbar("Error searching for users. Please try again later or contact support.")
            },
            { successResponse ->
                localViewModel.recipients = successResponse
            }
        )
    }

    val searchResultObserver: Observer<List<ChatUser>> = Observer {
        // Every result list, including an empty one, refreshes the result view so no stale
        // matches remain.
        searchReturned()
    }

    /**
     * Holds the recipients the user has chosen, as opposed to localViewModel, which holds search
     * matches.
     */
    private val compositionViewModel: ViewModels.ChatCompositionViewModel by lazy {
        ViewModelProvider(this).get(ViewModels.ChatCompositionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Removes every child except the final one, then inserts one chip per recipient just before
     * that kept child, so chips keep list order. With two recipients A and B the flexbox ends as
     * [A, B, kept child].
     */
    fun recipientsUpdated() {
        if (binding.recipientsFlexbox.childCount > 1) {
            binding.recipientsFlexbox.removeViews(0, binding.recipientsFlexbox.childCount - 1)
        }
        for (i in 0 until (compositionViewModel.recipients?.size ?: 0)) {
            val genericRecipient = RecipientChip(get_activity())
            genericRecipient.currentRecipient = compositionViewModel.recipients?.get(i)
            binding.recipientsFlexbox.addView(genericRecipient, binding.recipientsFlexbox.childCount - 1)
            genericRecipient.invalidate()
        }
    }

    /**
     * Copies the current recipients, appends the tapped user and assigns a fresh list rather than
     * mutating the old one. There is no duplicate check, so picking the same user twice adds them
     * twice. Clearing the search text also feeds an empty query through the debounce.
     */
    override fun itemSelected(item: Any) {
        val newList: MutableList<Any> = mutableListOf()
        binding.searchForRecipients.setText("")
        compositionViewModel.recipients?.let { newList.addAll(it) }
        newList.add(item)
        compositionViewModel.recipients = newList as MutableList<ChatUser>
    }

    /**
     * remove drops only the first equal entry and leaves the list unchanged if the item is absent.
     */
    override fun itemDeselected(item: Any) {
        val newList: MutableList<Any> = mutableListOf()
        compositionViewModel.recipients?.let { newList.addAll(it) }
        newList.remove(item)
        compositionViewModel.recipients = newList as MutableList<ChatUser>
    }

    /**
     * removeAt throws IndexOutOfBoundsException when pos is outside the list, including when there
     * are no recipients.
     */
    override fun itemDeselected(pos: Int) {
        val newList: MutableList<Any> = mutableListOf()
        compositionViewModel.recipients?.let { newList.addAll(it) }
        newList.removeAt(pos)
        compositionViewModel.recipients = newList as MutableList<ChatUser>
    }

    /**
     * While any attachment is present, the text input and attach buttons are disabled and dimmed
     * to 0.4 and send is shown, so a message carries either text or an attachment. The empty
     * branch re-enables them but leaves send visibility to the text watcher.
     */
    val attachmentObserver: Observer<Map<Uri, Pair<Int, String>>?> = Observer {
        updateAttachments()
        if (it != null && it.isNotEmpty()) {
            binding.messageInput.isEnabled = false
            binding.attachmentToggle.isEnabled = false
            binding.attachCamera.isEnabled = false
            binding.attachGallery.isEnabled = false
            binding.messageInput.alpha = 0.4f
            binding.attachCamera.alpha = 0.4f
            binding.attachGallery.alpha = 0.4f
            binding.send.visibility = View.VISIBLE

        } else {
            binding.messageInput.isEnabled = true
            binding.attachmentToggle.isEnabled = true

            binding.attachCamera.isEnabled = true
            binding.attachGallery.isEnabled = true
            binding.messageInput.alpha = 1f
            binding.attachCamera.alpha = 1f
            binding.attachGallery.alpha = 1f
        }
    }

    /**
     * Builds a new adapter for every result list and passes this fragment as the SearchInterface,
     * so tapping a result calls itemSelected. An empty or null query hides the list even when
     * results arrived.
     */
    fun searchReturned() {
        val searchQuery = localViewModel.searchQuery
        if (!searchQuery.isNullOrEmpty()) {
            binding.searchResults.visibility = View.VISIBLE
            binding.searchResults.layoutManager = LinearLayoutManager(get_activity())
            binding.searchResults.adapter = ChatUserSearchResultAdapter(localViewModel.recipients, get_activity(), this)
        } else {
            binding.searchResults.adapter = null
            binding.searchResults.visibility = View.GONE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentComposePatientConsultBinding.inflate(inflater, container, false)
        // The activity is the lifecycle owner here, so these observers outlive this view and are
        // removed by hand in onDestroyView.
        compositionViewModel.currentRecipients.observe(get_activity() as LifecycleOwner, recipientObserver)
        localViewModel._recipientSearchQuery.observe(get_activity() as LifecycleOwner, searchQueryObserver)
        get_activity().getActivityViewModel()._attachments.observe(get_activity() as LifecycleOwner,
            attachmentObserver)

        localViewModel._chatUsers.observe(get_activity() as LifecycleOwner, searchResultObserver)



        binding.dismisser.setOnClickListener {
            hideKeyboard(binding.dismisser)
            get_activity().dismissSlideupFragment()
        }

        // The shared consult layout is reused, with its patient-specific parts hidden and the
        // title replaced.
        binding.locationName.visibility = View.GONE
        binding.patientName.text = getString(R.string.compose_chat)
        binding.shortcutSearch.visibility = View.GONE
        binding.deliveryContainer.visibility = View.GONE

        binding.attachGallery.setOnClickListener {
            get_activity()?.openMediaChooser()
        }

        binding.attachCamera.setOnClickListener {
            var rationale =
                "Photon+ requires the Camera and Storage permission to send media from your camera. We remove the photo from your device after sending."

            // Only the CAMERA permission is requested; the camera opens only when the report says
            // every requested permission was granted.
            Dexter.withContext(get_activity())
                .withPermissions(
                    Manifest.permission.CAMERA
                )
                .withListener(object : MultiplePermissionsListener {

                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report?.areAllPermissionsGranted() == true){
                            _e(this, "Should open camera")
                            get_activity()?.openCamera()
                        } else {
                            _e(this, "Should open permissions")
                            // One snackbar is shown per permanently denied permission, pointing
                            // the user to Settings, since no dialog can be shown for those.
                            report?.deniedPermissionResponses?.forEach {
                                if (it.isPermanentlyDenied) {
                                    Snackbar.make(binding.send, it.permissionName + " has been permanently denied. Allow this permission in your Settings to use the Camera.", BaseTransientBottomBar.LENGTH_SHORT)
                                        .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
                                        .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
                                        .setAnchorView(binding.attachCamera).show()
                                }
                            }
                            // The rationale is shown only when nothing is permanently denied, so
                            // the user is not given both messages.
                            if (report?.isAnyPermissionPermanentlyDenied == false) {
                                Snackbar.make(binding.send, rationale, BaseTransientBottomBar.LENGTH_SHORT)
                                    .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
                                    .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
                                    .setAnchorView(binding.attachCamera).show()
                            }
                        }
                    }
                    override fun onPermissionRationaleShouldBeShown(
                        p0: MutableList<PermissionRequest>?,
                        p1: PermissionToken?
                    ) {
                        Snackbar.make(binding.send, rationale, BaseTransientBottomBar.LENGTH_SHORT)
                            .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
                            .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
                            .setAnchorView(binding.attachCamera).show()
                        // Continuing the token lets the system permission dialog appear after the
                        // rationale snackbar.
                        p1?.continuePermissionRequest()
                    }

                })
                .check()
        }


        // Restores the panel from the view model: open sits at 0, closed is pushed down 72dp with
        // the toggle turned 180 degrees.
        if (localViewModel.attachmentsOpen) {
            binding.attachmentContainer.translationY = 0f
            binding.attachmentToggle.rotation = 0f
        } else {
            binding.attachmentContainer.translationY = 72.toPx
            binding.attachmentToggle.rotation = 180f
        }

        // Closing animates down to 72dp while the toggle turns from 0 to 180 degrees; opening
        // animates to 8dp, not the 0 used on restore, while the toggle turns back from 180 to 0.
        // The flag flips before the animation starts.
        binding.attachmentToggle.setOnClickListener {
            if (localViewModel.attachmentsOpen) {
                localViewModel.attachmentsOpen = false
                binding.attachmentContainer.animate().translationY(72.toPx).setDuration(300)
                    .setInterpolator(
                        OvershootInterpolator()
                    ).setUpdateListener {
                    binding.attachmentToggle.rotation = 180 * it.animatedFraction
                }.start()
            } else {
                localViewModel.attachmentsOpen = true
                binding.attachmentContainer.animate().translationY(8.toPx).setDuration(300)
                    .setInterpolator(
                        OvershootInterpolator()
                    ).setUpdateListener {
                        binding.attachmentToggle.rotation = 180 - (180 * it.animatedFraction)
                    }.start()
            }
        }


        // Debounce the recipient search while typing
        binding.searchForRecipients.afterTextChanged {
            // Each keystroke cancels the pending search and schedules a new one 200 ms later, so
            // only text left unchanged for 200 ms is searched. The isAdded check skips the update
            // if the fragment was detached in the meantime.
            clearRunner()
            runner = Runnable {
                if (isAdded) {
                    localViewModel.searchQuery = it
                }
            }
            handler.postDelayed(runner!!, 200)
        }
        // Backspace in the empty search field first highlights the last recipient chip, then removes it
        binding.searchForRecipients.setOnKeyListener { view, i, keyEvent ->
            if (binding.searchForRecipients.text?.isEmpty() == true && binding.recipientsFlexbox.childCount > 1) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                    // Chips occupy positions 0 to size-1 ahead of the kept final child, so size-1
                    // is the last chip; with no recipient list the index falls back to 0.
                    val lastChild = binding.recipientsFlexbox.getChildAt(compositionViewModel.recipients?.let { it.size - 1 } ?: 0) as RecipientChip
                    if (lastChild.highlightedForDelete == true) {
                        itemDeselected(compositionViewModel.recipients?.let { it.size - 1 } ?: 0)
                    } else {
                        lastChild.highlightForDelete(true)
                    }
                    // Returning true consumes the delete key so the empty field does not handle it
                    // as well.
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        // Shows send for any non-empty text, including spaces only; the send click applies the
        // trim check.
        binding.messageInput.afterTextChanged {
            if (it.isNotEmpty()) {
                binding.send.visibility = View.VISIBLE
            } else {
                binding.send.visibility = View.GONE
            }
        }

        binding.send.setOnClickListener {
            // Whitespace-only text sends only when an attachment is waiting; otherwise the tap
            // does nothing.
            if (binding.messageInput.text?.trim().isNullOrEmpty()) {
                if (!get_activity().getActivityViewModel().getAttachments().isNullOrEmpty()) {
                    sendMessage()
                }
            } else {
                sendMessage()
            }
        }
        binding.searchForRecipients.showKeyboardOnLayout()

        return binding.root
    }

    fun sendMessage() {
        // Disabled until one of the API callbacks runs, which blocks repeated sends of the same
        // message.
        binding.send.isEnabled = false
        val chatMessageItem = ChatMessage().apply {
            threadID = 0
        }
        var hasAttachment = false
        if (get_activity().getActivityViewModel().getAttachments().isNullOrEmpty()) {
            chatMessageItem.apply {
                message = binding.messageInput.text?.trim().toString()
                attachmentTypeID = MediaType.NONE.value
            }

        } else {
            // Only the last attachment value is sent, as the message body is blanked: its Int
            // becomes the attachment type and its String the attachment content.
            val attachmentItem = get_activity().getActivityViewModel().getAttachments()?.values?.lastOrNull()
            hasAttachment = true
            chatMessageItem.apply {
                message = ""
                attachmentTypeID = attachmentItem?.first
                attachment = attachmentItem?.second ?: ""
            }
        }
        chatMessageItem.dateCreated = Date()
        chatMessageItem.name = get_activity().getCurrentUser()?.fullName
        chatMessageItem.userID = get_activity().getCurrentUser()?.userId
        // The recipient list is turned into an ID string together with the current user's ID, or
        // an empty string when there is no current user.
        val request =
            SendChatRequest(
                compositionViewModel.recipients?.generateUserIDString(
                    get_activity().getCurrentUser()?.userId?.toString() ?: "")
                , chatMessageItem)

        Api.sendChatMessage(request, getApiToken(), Looper.getMainLooper(),

            { node ->
                get_activity().runOnUiThread {
                    // The error payload is logged with this class name before any view work, so it
                    // is recorded even if the view is gone.
                    FirebaseCrashlytics.getInstance().log("{\"Location\":\"${this.javaClass.name}\", \"item\":${node?.asText()}}")
                    if (_binding == null) return@runOnUiThread
                    binding.send.isEnabled = true
                    Snackbar.make(binding.send, "Error sending message. Please try again later.", BaseTransientBottomBar.LENGTH_SHORT)
                        .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
                        .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
                        .setAnchorView(binding.messageInput).show()
                }

            },
            { response ->
                get_activity().runOnUiThread {
                    // Once the view is gone, onDestroyView has already cleared the attachments.
                    if (hasAttachment && _binding != null) {
                        // Removes the last attachment position, mirroring the lastOrNull pick that
                        // went into the request.
                        get_activity().getActivityViewModel().removeAttachment(get_activity().getActivityViewModel().getAttachments()?.let { it.size - 1 } ?: 0)
                    }
                    _binding?.messageInput?.setText("")
                    _binding?.send?.isEnabled = true
                    // Posts the current time as an update request through the patient view model,
                    // then closes the slide-up.
                    get_activity().getPatientViewModel().get_requestUpdate().postValue(Date().time)
                    get_activity().dismissSlideupFragment()
                }
            })
    }

    /**
     * Rebuilds the horizontal attachment list from the activity's attachments, or clears the
     * adapter when there are none.
     */
    fun updateAttachments() {
        if ((get_activity().getActivityViewModel().getAttachments()?.size ?: 0) != 0) {
            binding.attachmentList.adapter = ChatAttachmentAdapter(
                get_activity().getActivityViewModel().getAttachments(),
                get_activity(),
                object : SearchInterface {
                    override fun itemDeselected(item: Any) {

                    }

                    override fun itemSelected(item: Any) {}

                    // Only positional deselect does anything here; it removes that attachment from
                    // the activity view model.
                    override fun itemDeselected(pos: Int) {
                        get_activity().getActivityViewModel().removeAttachment(pos)
                    }

                })
            binding.attachmentList.layoutManager =
                LinearLayoutManager(get_activity(), RecyclerView.HORIZONTAL, false)
        } else {
            binding.attachmentList.adapter = null
        }
    }

    companion object {
        val TAG: String = "PatientHomeFragment"
    }

    /**
     * Despite its name, recipients wraps _chatUsers, the search results, not the chosen
     * recipients. Both setters use postValue, so a read right after a set may still return the
     * previous value until the main thread dispatches it.
     */
    class ChatDetailViewModel : ViewModel() {
        val _recipientSearchQuery: MutableLiveData<String> = MutableLiveData<String>()
        val _chatUsers: MutableLiveData<List<ChatUser>> = MutableLiveData<List<ChatUser>>()
        var attachmentsOpen = false
        var recipients : List<ChatUser>?
            get(){
                return _chatUsers.value
            }
            set(value){
                _chatUsers.postValue(value)
            }

        var searchQuery: String?
            get() {
                return _recipientSearchQuery.value
            }
            set(value) {
                _recipientSearchQuery.postValue(value)
            }
    }

    /**
     * Because observers were attached to the activity, they are detached here or they would keep
     * firing against a null binding. Attachments are cleared so the next compose screen starts
     * empty, and the binding is dropped last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        get_activity()?.getActivityViewModel()?.clearAttachments()
        localViewModel._chatUsers.removeObserver(searchResultObserver)
        localViewModel._recipientSearchQuery.removeObserver(searchQueryObserver)
        compositionViewModel.currentRecipients.removeObserver(recipientObserver)
        get_activity()?.getActivityViewModel()?._attachments?.removeObserver(attachmentObserver)
        _binding = null
    }
}
