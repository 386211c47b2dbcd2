/*
 * Shows one patient message thread and lets the user reply with text or an attachment.
 * onCreateView takes the thread from the arguments, passes it to a fragment-scoped view model and
 * registers observers for pushes, thread changes, thread responses and attachments. Each of these
 * redraws the header, the participation footer or the message list, and some also reload from Api.
 * Sending builds a NewMessageRequest from the input and the last attachment value, then restores
 * or clears the state in the callbacks. Observers use the activity as lifecycle owner, so
 * onDestroyView removes them by hand and nulls the binding that async callbacks check.
 */
package care.photon.photonplus.fragments.patient.chat

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import care.photon.photonplus.R
import care.photon.photonplus.adapters.ChatAttachmentAdapter
import care.photon.photonplus.adapters.PatientChatAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientMessageDetailBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.requests.NewMessageRequest
import care.photon.photonplus.models.api.responses.MessageThreadResponse
import care.photon.photonplus.models.api.responses.ThreadResponse
import care.photon.photonplus.models.security.Permission
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util.afterTextChanged
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.toPx
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class PatientChatDetailFragment : RootFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; async callbacks test this field rather than
     * binding, because binding throws while it is null.
     */
    private var _binding: FragmentPatientMessageDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Handle for the keyboard listener registered in onCreateView; onDestroyView unregisters and
     * drops it so the activity-level listener does not outlive the view.
     */
    private var keyboardUnregistrar: Unregistrar? = null

   val patientViewModel by lazy { get_activity().currentPatientViewModel }

    /**
     * Patient Thread
     */
    var threadViews: List<PatientThreadView> = mutableListOf()

    /**
     * Localized View Model
     */
    class ChatDetailViewModel: ViewModel() {
        // Lives in a fragment-scoped ViewModel, so the drawer's open or closed state survives view
        // recreation; onCreateView reads it to place the drawer, and the toggle flips it.
        var attachmentsOpen: Boolean = false
    }

    /**
     * View Models
     */
    val localViewModel: ChatDetailViewModel by lazy { ViewModelProvider(this).get(ChatDetailViewModel::class.java) }
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the thread and its response live
     * as long as the fragment rather than its view.
     */
    val threadsViewModel: ViewModels.PatientChatViewModel by lazy { ViewModelProvider(this).get(ViewModels.PatientChatViewModel::class.java) }

    
    companion object {
        val TAG = "PatientHomeFragment"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because every later step in this method touches binding.
        _binding = FragmentPatientMessageDetailBinding.inflate(inflater, container, false)

        // A missing "patient_thread" argument navigates up, but setup still runs to the end and
        // the view is still returned.
        arguments?.getParcelable<MessageThreadResponse>("patient_thread")?.let {
            updateThread(it)
        } ?: run { findNavController().navigateUp() }

        // Dismiss any notification that may have brought us here!
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Cancels the notification tagged with the patient id and numbered by the thread id;
        // Long.toInt keeps only the low 32 bits, and id 0 is used when no thread is set yet.
        notificationManager.cancel(patientViewModel?.patient?.patientId?.toString(), threadsViewModel.thread?.threadId?.toInt() ?: 0)

        // These observers are bound to the activity lifecycle, not the view's, so they stay active
        // after the view is gone until onDestroyView removes them; the lazy observer fields keep
        // the same instances for both calls.
        get_activity().photonApplication.lastPush.observe(get_activity(), lastPushObserver)
        threadsViewModel.currentThread.observe(get_activity(), threadsObserver)
        threadsViewModel.currentThreadResponse.observe(get_activity(), chatObserver)
        get_activity().activityViewModel._attachments.observe(get_activity(), attachmentObserver)

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        // The drawer is restored without animation: translation 8dp with the toggle at 0 degrees
        // when open, 72dp off-screen with the toggle at 180 when closed.
        if(localViewModel.attachmentsOpen) {
            binding.attachmentContainer.translationY = (8).toPx
            binding.attachmentToggle.rotation = 0f
        }
        else {
            binding.attachmentContainer.translationY = (72).toPx
            binding.attachmentToggle.rotation = 180f
        }

        binding.attachGallery.setOnClickListener {
            get_activity().openMediaChooser()
        }

        binding.attachCamera.setOnClickListener {
            // Text reused by both snackbars below that explain why the camera is needed.
            val rationale = "Photon+ requires the Camera and Storage permission to send media from your camera. We remove the photo from your device after sending."
            Dexter.withContext(get_activity())
                    .withPermissions(Manifest.permission.CAMERA)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                            // When everything is granted the camera opens; otherwise each
                            // permanently denied permission gets a snackbar pointing to Settings,
                            // and the rationale appears only when none is permanent. A null report
                            // shows nothing.
                            if(report?.areAllPermissionsGranted() == true) {
                                get_activity().openCamera()
                            } else {
                                report?.deniedPermissionResponses?.forEach {
                                    if(it.isPermanentlyDenied) {
                                        Snackbar.make(binding.send, "${it.permissionName} has been permanently denied. Allow this permission in your Settings to use the Camera.", Snackbar.LENGTH_SHORT).setBackgroundTint(
                                            ContextCompat.getColor(get_activity(), R.color.red)
                                        ).setTextColor(ContextCompat.getColor(get_activity(), R.color.white)).setAnchorView(
                                            binding.attachCamera
                                        ).show()
                                    }
                                }

                                if(report?.isAnyPermissionPermanentlyDenied == false) {
                                    Snackbar.make(binding.send, rationale, Snackbar.LENGTH_SHORT).setBackgroundTint(
                                        ContextCompat.getColor(get_activity(), R.color.red)
                                    ).setTextColor(ContextCompat.getColor(get_activity(), R.color.white)).setAnchorView(
                                        binding.attachCamera
                                    ).show()
                                }
                            }

                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            Snackbar.make(binding.send, rationale, Snackbar.LENGTH_SHORT).setBackgroundTint(
                                ContextCompat.getColor(get_activity(), R.color.red)
                            ).setTextColor(ContextCompat.getColor(get_activity(), R.color.white)).setAnchorView(
                                binding.attachCamera
                            ).show()
                            // After the rationale is shown, this lets Dexter go on to the system
                            // permission prompt instead of leaving the request pending.
                            token?.continuePermissionRequest()
                        }
                    }).check()

        }

        binding.attachmentToggle.setOnClickListener {

         if (localViewModel.attachmentsOpen){

             localViewModel.attachmentsOpen = false
             // Closing slides the drawer to 72dp while the toggle turns with the animation
             // fraction.
             binding.attachmentContainer.animate().translationY((72).toPx).setDuration(300).setInterpolator(
                 OvershootInterpolator()
             ).setUpdateListener {
                 // Rotation follows the fraction, e.g. 0.5 gives 90 degrees and 1.0 gives 180,
                 // matching the closed rest angle set in onCreateView.
                 binding.attachmentToggle.rotation = 180 * it.animatedFraction
             }.start()


         }
            else {

             // The flag changes before the animation starts, so the next tap reverses the state
             // even if this slide is still running.
             localViewModel.attachmentsOpen = true
             binding.attachmentContainer.animate().translationY((8).toPx).setDuration(300).setInterpolator(
                 OvershootInterpolator()
             ).setUpdateListener {
                 // Opening runs the rotation the other way: 180 - 180 × 0.5 = 90 midway, ending at
                 // 0.
                 binding.attachmentToggle.rotation = 180 - (180 * it.animatedFraction)
             }.start()


         }



        }

        // The send button appears only while there is text; the attachment observer also forces it
        // visible so an attachment can go out without text.
        binding.messageInput.afterTextChanged {
            if (it.isNotEmpty()) {
                binding.send.visibility = View.VISIBLE
            }
            else {
                binding.send.visibility = View.GONE
            }
        }

        binding.send.setOnClickListener {
            // A tap is ignored only when the text is blank and the attachment map has size 0.
            if (binding.messageInput.text?.trim().isNullOrEmpty() && get_activity().activityViewModel.attachments?.size == 0) {
                return@setOnClickListener
            }

            SendMessage()
        }

        // Any keyboard show or hide scrolls to the last message; isAdded guards against events
        // arriving while the fragment is detached.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(get_activity()) {
            if(isAdded)
                scrollToBottom()
        }

        return binding.root


    }

    /**
     * Shows loading and disables send until a callback re-enables it, then builds and sends the
     * request for the current thread.
     */
    fun SendMessage() {
        // Send network request for message.
        get_activity().setLoading(true)
        // Captured before the request so both callbacks act on the attachment state from send
        // time.
        val hasAttachment = !get_activity().activityViewModel.attachments.isNullOrEmpty()

        binding.send.isEnabled = false
        threadsViewModel.thread?.let {

            val newMessageRequest = if (hasAttachment) {
                // Only the last value of the attachment map is sent: its Int is turned into a
                // MediaType and its String becomes attachmentData. The !! calls throw if that Int
                // is absent or has no MediaType.
                val lastAttachment = get_activity().activityViewModel.attachments?.values?.lastOrNull()
                NewMessageRequest(
                        messageText = binding.messageInput.text.toString().trim(),
                        threadId = it.threadId,
                        mediaType = MediaType.from(
                                lastAttachment?.first!!
                        )!!,
                        attachmentData = lastAttachment.second
                                ?: ""
                )
            }
            else {
                NewMessageRequest(
                        messageText = binding.messageInput.text.toString().trim(),
                        threadId = it.threadId,
                        mediaType = MediaType.NONE
                )
            }


            // The input is cleared at once; onFailure puts back the trimmed text from the request,
            // so "  hi " comes back as "hi".
            binding.messageInput.setText("")

            // Callbacks run on the main looper so they can touch views, and they use _binding?.let
            // because the view may be destroyed before the reply arrives.
            Api.sendThreadResponse(it, data = newMessageRequest, apiToken = apiToken, looper = Looper.getMainLooper(), onFailure = { _ ->
                get_activity().setLoading(false)
                _binding?.let {binding ->
                    binding.send.isEnabled = true
                    binding.messageInput.setText(newMessageRequest.messageText)
                }
                get_activity().showSnackbar("Error sending message in thread. Please try again later or contact support.")
            }, onComplete = { _ ->

                get_activity().apply {
                    setLoading(false)
                    if(hasAttachment) {
                        // Passes size minus one, e.g. with 3 attachments index 2 is removed,
                        // matching the last value that was sent.
                        activityViewModel.removeAttachment(activityViewModel.attachments?.size?.minus(1) ?: 0)
                    }
                    // Refetches the activity's thread list for the current patient after a
                    // successful send.
                    currentPatientViewModel.patient?.let { fetchThreads(it) }
                }

                _binding?.let {binding ->
                    binding.send.isEnabled = true
                    // Refresh chat.
                    threadsUpdated()
                }

            })

        }
    }

    /**
     * Paging
     */
    fun scrollToBottom() {
        // If there are no elements, don't scroll.
        if (binding.chatFeed.adapter?.itemCount == 0) { return }

        // Scrolls to the last index, e.g. 5 items go to position 4; with no adapter the count
        // check above fails and position 0 is used.
        binding.chatFeed.scrollToPosition(binding.chatFeed.adapter?.itemCount?.minus(1) ?: 0)
    }

    /**
     * Forwards to the view model; the fragment's own views change only through the observers.
     */
    fun updateThread(thread: MessageThreadResponse) {
        threadsViewModel.updateThread(thread)
    }

    /**
     * Clears the list when there are no attachments, otherwise builds a fresh horizontal adapter
     * whose positional deselect removes that attachment from the activity view model, which then
     * notifies attachmentObserver.
     */
    fun updateAttachments() {
        if (get_activity().activityViewModel.attachments.isNullOrEmpty()) {
            binding.attachmentList.adapter = null
        }
        else {
            binding.attachmentList.adapter = ChatAttachmentAdapter(get_activity().activityViewModel.attachments,
                get_activity(), object: SearchInterface {
                    override fun itemDeselected(pos: Int) {
                        get_activity().activityViewModel.removeAttachment(pos)
                    }

                    override fun itemDeselected(item: Any) { }

                    override fun itemSelected(item: Any) { }
                })
            binding.attachmentList.layoutManager = LinearLayoutManager(get_activity(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Observers
     */
    val lastPushObserver by lazy {
        Observer<Map<String, String>?> {
            // Acts only on a push whose patientId and threadId strings both match the open patient
            // and thread; any other push is ignored.
            if (it != null && it["patientId"] == patientViewModel.patient?.patientId?.toString() && it["threadId"] == threadsViewModel.thread?.threadId?.toString()) {
                // Dismiss any notification that may have brought us here!
                val notificationManager = NotificationManagerCompat.from(applicationContext)
                // Same tagged cancel as in onCreateView, for a notification that arrives while the
                // thread is on screen.
                notificationManager.cancel(
                    patientViewModel?.patient?.patientId?.toString(),
                    threadsViewModel.thread?.threadId?.toInt() ?: 0
                )

                // Redraws participation and header and reloads the thread for the push.
                threadsUpdated()
            }
        }
    }
    val threadsObserver by lazy {
        Observer<MessageThreadResponse?> {
            // Every change to the current thread triggers the full participation and reload pass.
            threadsUpdated()
        }
    }
    val chatObserver by lazy {
        Observer<ThreadResponse?> {
            // Every new thread response rebuilds the message list.
            chatUpdated()
        }
    }
    val attachmentObserver by lazy {
        Observer<MutableMap<Uri, Pair<Int, String>>?> {
            // Rebuilt first so the list matches the map before the controls change below.
            updateAttachments()
            // While any attachment is pending, the text input, toggle, camera and gallery are
            // disabled and dimmed to 0.4, and send is shown; an empty or null map restores input
            // and full opacity.
            if(!it.isNullOrEmpty()) {
                binding.messageInput.let {messageInput ->
                    messageInput.isEnabled = false
                    binding.attachmentToggle.isEnabled = false
                    binding.attachCamera.isEnabled = false
                    binding.attachGallery.isEnabled = false
                    messageInput.alpha = 0.4f
                    binding.attachCamera.alpha = 0.4f
                    binding.attachGallery.alpha = 0.4f
                    binding.send.visibility = View.VISIBLE
                }
            }
            else {
                binding.messageInput.let {messageInput ->
                    messageInput.isEnabled = true
                    binding.attachmentToggle.isEnabled = true
                    binding.attachCamera.isEnabled = true
                    binding.attachGallery.isEnabled = true
                    messageInput.alpha = 1f
                    binding.attachCamera.alpha = 1f
                    binding.attachGallery.alpha = 1f
                }
            }
        }
    }

    /**
     * Each call replaces the layout manager and adapter with new ones built from the stored
     * messages, hides the loading indicator and jumps to the bottom.
     */
    fun chatUpdated() {
        binding.chatFeed.let {
            it.layoutManager = LinearLayoutManager(get_activity())
            it.adapter = PatientChatAdapter(
                    threadsViewModel.threadResponse?.messages, get_activity()
            )
        }
        binding.loading.visibility = View.GONE

        scrollToBottom()

        // Requests the response by thread id (0 when there is no thread); the empty onComplete
        // means only a failure has a visible effect here.
        Api.getThreadResponse(threadsViewModel.thread?.threadId ?: 0L, apiToken = apiToken, looper = Looper.getMainLooper(), onFailure = {
            if (_binding != null) showMessageError()
        }, onComplete = {

        })
    }

    /**
     * Error snackbar anchored above the camera button; callers check _binding first because this
     * reads binding.
     */
    fun showMessageError() {
        Snackbar.make(binding.footer, "Error loading messages. Please try again later or contact support.", Snackbar.LENGTH_SHORT)
            .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
            .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
            .setAnchorView(binding.attachCamera)
            .show()
    }

    /**
     * Works out whether the user may reply, shows or hides the call, input and footer to match,
     * fills the header, and reloads the thread response.
     */
    fun threadsUpdated() {
        // Dismiss any notification that may have brought us here!
        val notificationManager = NotificationManagerCompat.from(get_activity())
        // Cancels the untagged notification with this id, which differs from the tagged entry
        // cancelled in onCreateView.
        notificationManager.cancel(threadsViewModel.thread?.threadId?.toInt() ?: 0)

        // Check if we're still a participant in this chat. If we aren't, let the user know.
        var canParticipate = false

        val locationId = patientViewModel.patient?.locationId ?: ""
        currentUser?.let {
            // Reply permission is checked against the patient's location; with no current user it
            // stays false.
            canParticipate = it.hasAccessToPatientData(locationId, Permission.PATIENT_CREATE_MESSAGES)
        }

        // True means the user cannot reply: no thread, no permission, or a user list that does not
        // contain the current user. A null user list counts as able to reply.
        val filteredCurrentUser = if (threadsViewModel.thread == null || !canParticipate) { true } else { threadsViewModel.thread?.users?.filter { userInfo -> currentUser?.userId == userInfo.userId }?.isEmpty() ?: false }

        if (filteredCurrentUser) {
            // Cannot Participate
            binding.call.visibility = View.GONE
            binding.messageInput.visibility = View.GONE
            binding.attachmentToggle.visibility = View.GONE
            binding.cannotParticipate.visibility = View.VISIBLE
            if(! canParticipate) {
                binding.cannotParticipate.text = getString(R.string.you_do_not_have_permission_to_create_messages)
            } else {
                binding.cannotParticipate.text = getString(R.string.you_are_not_a_participant_in_this_thread_so_you_cannot_reply)
            }
            binding.footer.visibility = View.VISIBLE
        } else {
            // We can participate, but are we the only one in the chat or are there other members?
            if (threadsViewModel.thread?.users?.filter { it.userId != currentUser?.userId }?.size?:0 > 1) {
                binding.call.visibility = View.GONE
            } else {
                binding.call.visibility = View.VISIBLE

                // Declare Call Intent
                binding.call.setOnClickListener {
                    // ACTION_DIAL only fills in the dialer and does not place the call, so no call
                    // permission is requested.
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Dials the first participant who is not the current user.
                    intent.data = Uri.parse("tel:${threadsViewModel.thread?.users?.firstOrNull { it.userId != currentUser?.userId }?.phoneNumber}")
                    get_activity().startActivity(intent)
                }
            }
            binding.messageInput.visibility = View.VISIBLE
            binding.attachmentToggle.visibility = View.VISIBLE
            binding.cannotParticipate.visibility = View.GONE
            binding.footer.visibility = View.VISIBLE
        }

        if (threadsViewModel.thread != null) {
            binding.patientName.text = patientViewModel.patient?.name?.let { capitalizeEachWord(it) }
            binding.patientDetails.text = patientViewModel.patient?.generateSubline(false)
            binding.participantNames.text = threadsViewModel.thread?.title?.let { capitalizeEachWord(it) }

            // Refresh Chat
            binding.loading.visibility = View.VISIBLE

            // Reloads the full thread and stores the result in the view model, then asks the
            // activity to refresh this patient.
            Api.getThreadResponse(threadsViewModel.thread!!, apiToken = apiToken, looper = Looper.getMainLooper(), onFailure = {
                if (_binding != null) showMessageError()
            }, onComplete = {
                threadsViewModel.threadResponse = it
                get_activity().refreshSinglePatient()
            })
        } else {
            // There was an error, tell the user to try again later.
            Snackbar.make(binding.footer, "Error loading thread. Please try again later or contact support.", Snackbar.LENGTH_SHORT)
                .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
                .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
                .setAnchorView(binding.attachCamera)
                .show()
        }
    }

    /**
     * Tears down in this order: drop the binding, unregister the keyboard listener, clear pending
     * attachments so they do not carry over to another thread, and remove the activity-bound
     * observers registered in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        get_activity().activityViewModel.clearAttachments()
        get_activity().photonApplication.lastPush.removeObserver(lastPushObserver)
        threadsViewModel.currentThread.removeObserver(threadsObserver)
        threadsViewModel.currentThreadResponse.removeObserver(chatObserver)
        get_activity().activityViewModel._attachments.removeObserver(attachmentObserver)
    }

}
