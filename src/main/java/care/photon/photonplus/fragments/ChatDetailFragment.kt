/*
 * Shows one chat thread and a composer that sends either typed text or one attachment. The thread
 * arrives as the "thread" argument, and observers on application and activity LiveData call
 * threadsUpdated, chatUpdated or updateAttachments when pushes, attachments or pages change.
 * Fetched pages go into the view model through addThreadToViewModel, and chatObserver rebuilds the
 * list from the view model's pages whenever currentPages emits. Scrolling to the top fetches older
 * pages, guarded by pageLoading. The observers are registered in onCreateView against the
 * activity's lifecycle, so onDestroyView must remove them before the binding is cleared.
 */
package care.photon.photonplus.fragments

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
import care.photon.photonplus.adapters.ChatAdapter
import care.photon.photonplus.adapters.ChatAttachmentAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientMessageDetailBinding
import care.photon.photonplus.models.GenericPagedResponse
import care.photon.photonplus.models.api.requests.SendChatRequest
import care.photon.photonplus.models.chat.ChatMessage
import care.photon.photonplus.models.chat.ChatThread
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util.afterTextChanged
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.toPx
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.ArrayList
import java.util.Date
import kotlin.math.roundToInt
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class ChatDetailFragment : RootFragment() {

  /**
   * Non-null only between onCreateView and onDestroyView; server callbacks test it before touching
   * views, because the binding getter throws once it is null.
   */
  private var _binding: FragmentPatientMessageDetailBinding? = null
  val binding get() = _binding!!

  /**
   * Fragment-scoped holder for whether the attachment panel is open, so onCreateView can restore
   * the panel's position when the view is rebuilt.
   */
  class ChatDetailViewModel : ViewModel() {
    var attachmentsOpen: Boolean = false
  }

  /**
   * Reacts only to a push whose "threadId" entry equals the open thread's id; pushes for other
   * threads or a null map are ignored.
   */
  val lastPushObserver = Observer<Map<String, String>?> { it ->
    if (it != null && it["threadId"] == threadsViewModel.thread?.threadID) {
      threadsUpdated()
    }
  }

  val threadsViewModel by lazy {
    ViewModelProvider(this).get(ViewModels.ChatViewModel::class.java)
  }

  val localViewModel by lazy {
    ViewModelProvider(this).get(ChatDetailViewModel::class.java)
  }

  /**
   * While any attachment is queued, the text box and attach buttons are disabled and dimmed and
   * send is shown, so a message carries either text or an attachment. Clearing the attachments
   * re-enables them but leaves send's visibility to the text watcher.
   */
  val attachmentObserver = Observer<MutableMap<Uri, Pair<Int, String>>> {
    updateAttachments()

    if (it?.isNotEmpty() == true) {
      binding.messageInput.isEnabled = false
      binding.attachmentToggle.isEnabled = false
      binding.attachCamera.isEnabled = false
      binding.attachGallery.isEnabled = false
      binding.messageInput.alpha = 0.4F
      binding.attachCamera.alpha = 0.4F
      binding.attachGallery.alpha = 0.4F

      binding.send.visibility = View.VISIBLE

    } else {
      binding.messageInput.isEnabled = true
      binding.attachmentToggle.isEnabled = true
      binding.attachCamera.isEnabled = true
      binding.attachGallery.isEnabled = true
      binding.messageInput.alpha = 1F
      binding.attachCamera.alpha = 1F
      binding.attachGallery.alpha = 1F
    }
  }

  /**
   * Rebuilds the attachment strip's adapter on every call; with no attachments the adapter is
   * removed so the strip shows nothing.
   */
  fun updateAttachments() {
    if (get_activity().activityViewModel.attachments?.size ?: 0 != 0) {
      binding.attachmentList.also { listView ->
        listView.adapter = ChatAttachmentAdapter(
          get_activity().activityViewModel.attachments,
          get_activity(),
          object : SearchInterface {
            override fun itemSelected(item: Any) {

            }

            override fun itemDeselected(item: Any) {

            }

            // Only removal by position does anything; the view model's change then reaches
            // attachmentObserver, which rebuilds this strip.
            override fun itemDeselected(pos: Int) {
              get_activity().activityViewModel.removeAttachment(pos)
            }
          })
        listView.layoutManager = LinearLayoutManager(get_activity(), LinearLayoutManager.HORIZONTAL, false)
      }
    } else {
      binding.attachmentList.adapter = null
    }
  }

  val threadsObserver = Observer<ChatThread> {
    threadsUpdated()
  }
  val chatObserver =
    Observer<Pair<List<GenericPagedResponse<ChatMessage>>, Boolean>> {
      // The Boolean in the pair says whether to jump to the newest message; a null pair defaults
      // to scrolling.
      chatUpdated(it?.second ?: true)
    }

  /**
   * Flattens every loaded page into one list and sorts it oldest first by dateCreated, with null
   * dates first, then replaces the layout manager and adapter. When scroll is false, as after an
   * older page loads, it keeps the reader in place. For example, if the last entry in pages holds
   * 20 messages it jumps to position 20 and then moves back 24 units converted by toPx.
   */
  fun chatUpdated(scroll: Boolean = true) {
    val chatMessages = ArrayList<ChatMessage>()
    threadsViewModel.pages?.forEach { page ->
      page.data?.forEach { msg ->
        chatMessages.add(msg)
      }
    }
    binding.chatFeed.also { recyclerView ->
      recyclerView.layoutManager = LinearLayoutManager(get_activity())
      val sorted: List<ChatMessage> = chatMessages.sortedBy { msg -> msg.dateCreated }
      recyclerView.adapter = ChatAdapter(sorted, get_activity())
    }

    binding.loading.visibility = View.GONE
    if (scroll) {
      scrollToBottom()
    } else {
      val currentSize = threadsViewModel.pages?.last()?.data?.size ?: 0
      scrollToIndex(currentSize)
      binding.chatFeed.scrollBy(0, -24.toPx.roundToInt())
    }
  }

  var threadViews: MutableList<PatientThreadView> = ArrayList()

  /**
   * Set when an older page is requested and cleared in both callbacks, so repeated scroll events
   * at the top trigger only one fetch at a time.
   */
  private var pageLoading = false

  private var keyboardUnregistrar: Unregistrar? = null

  /**
   * Attachments are cleared so the next opening starts empty. The observers use the activity as
   * owner, so without removal they would outlive this view and touch a null binding.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
    keyboardUnregistrar?.unregister()
    keyboardUnregistrar = null
    get_activity().activityViewModel.clearAttachments()
    get_activity().photonApplication.lastPush.removeObserver(lastPushObserver)
    get_activity().activityViewModel._attachments.removeObserver(attachmentObserver)
    threadsViewModel.currentThread.removeObserver(threadsObserver)
    threadsViewModel.currentPages.removeObserver(chatObserver)
  }

  /**
   * Builds the message locally and clears the input before the request. With attachments queued,
   * only the last value is sent, with empty text; its pair holds the attachment type id first and
   * the attachment string second.
   */
  fun sendMessage() {
    get_activity().setLoading(true)
    var hasAttachment = false
    val mes = ChatMessage()
    mes.threadID = threadsViewModel.thread?.threadID?.toInt()

    if (get_activity().activityViewModel.attachments.isNullOrEmpty()) {
      mes.message = binding.messageInput.text?.trim().toString()
      mes.attachmentTypeID = MediaType.NONE.value
    } else {
      val attachment = get_activity().activityViewModel.attachments?.values?.lastOrNull()
      mes.message = ""
      mes.attachmentTypeID = attachment?.first ?: 0
      hasAttachment = true
      mes.attachment = attachment?.second ?: ""
    }

    binding.messageInput.setText("")

    mes.dateCreated = Date()
    mes.name = get_activity().currentUser?.fullName
    mes.userID = get_activity().currentUser?.userId
    // The recipient string comes from the thread, given the current user's id, or an empty string
    // when no user is set.
    val request = SendChatRequest(
      threadsViewModel.thread?.generateUserIDsString(get_activity().currentUser?.userId?.toString() ?: ""),
      mes)
    // The first callback handles failure and the second success; both hop to the UI thread because
    // they touch views and activity state.
    Api.sendChatMessage(
      request,
      apiToken,
      Looper.getMainLooper(),
      { node: JsonNode? ->
        get_activity().runOnUiThread {
          // Safe calls because the view may already be gone; this puts the unsent text back, which
          // is empty when an attachment was sent.
          _binding?.messageInput?.setText(mes.message ?: "")
          get_activity().setLoading(false)
          FirebaseCrashlytics.getInstance()
            .log("{\"Location\":\"${javaClass.name}\", \"item\":${node?.asText()}}")
          if (_binding == null) return@runOnUiThread
          binding.send.isEnabled = true

          Snackbar.make(
            binding.send,
            "Error sending message. Please try again later.",
            Snackbar.LENGTH_SHORT)
            .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
            .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
            .setAnchorView(binding.messageInput)
            .show()

        }
      },
      {
        get_activity().runOnUiThread {
          get_activity().setLoading(false)
          // Once the view is gone, onDestroyView has already cleared the attachments.
          if (_binding == null) return@runOnUiThread
          // Removes the entry at position size-1; with one attachment queued that is position 0,
          // which empties the list and re-enables the composer through attachmentObserver.
          if (hasAttachment) {
            get_activity().activityViewModel.removeAttachment(
              get_activity().activityViewModel.attachments?.size?.minus(1) ?: 0)
          }
          binding.messageInput.isEnabled = true
          binding.send.isEnabled = true
          // Drops all loaded pages so that only page 1, which holds the new message, is shown
          // after the refresh.
          threadsViewModel.clearPages()
          refreshMessages(fullRefresh = true)
        }
      })
  }

  fun scrollToBottom() {
    // Skips only an empty adapter; without this an empty list would be asked for position -1, and
    // with no adapter position 0 is used.
    if (binding.chatFeed.adapter == null || binding.chatFeed.adapter?.itemCount != 0) {
      binding.chatFeed.scrollToPosition(
        (binding.chatFeed.adapter?.itemCount?.minus(1) ?: 0))
    }
  }

  fun scrollToIndex(index: Int) {
    if (binding.chatFeed.adapter == null || binding.chatFeed.adapter?.itemCount != 0) {
      binding.chatFeed.scrollToPosition(index)
    }
  }

  /**
   * Cancels the notification whose id is the thread id as an Int, or 0 without a thread, then
   * resets the composer and triggers a full reload.
   */
  fun threadsUpdated() {
    NotificationManagerCompat.from(get_activity())
      .cancel(threadsViewModel.thread?.threadID?.toInt() ?: 0)
    binding.also {
      it.messageInput.visibility = View.VISIBLE
      it.attachmentToggle.visibility = View.VISIBLE
      it.cannotParticipate.visibility = View.GONE
    }
    if (threadsViewModel.thread != null) {
      binding.call.setOnClickListener {
        // Open the dialer with the first member's number
        val intent = Intent(Intent.ACTION_DIAL).apply {
          // Dials the phone of the first member in the thread's member list.
          data = Uri.parse("tel:${threadsViewModel.thread?.members?.get(0)?.phone}")
        }
        get_activity().startActivity(intent)
      }
      binding.subnav.visibility = View.GONE
      binding.participantNames.text = threadsViewModel.thread?.generateTitle()?.capitalizeEachWord()
      binding.footer.visibility = View.VISIBLE
      refreshMessages(fullRefresh = true)

    }
  }

  /**
   * Always fetches page 1. With fullRefresh the old pages are cleared only when the response
   * arrives, so the current messages stay visible during the fetch.
   */
  fun refreshMessages(fullRefresh: Boolean = false) {
    binding.loading.visibility = View.VISIBLE
    threadsViewModel.thread?.let { thread ->
      Api.getChatMessages(thread, 1,
                          apiToken,
                          Looper.getMainLooper(),
                          {
                            get_activity().showSnackbar(
                              "Error fetching Chat messages. Please try again later or contact support.")
                          },
                          {
                            if (fullRefresh) threadsViewModel.clearPages()
                            addThreadToViewModel(it)
                          }
      )
    }
  }

  /**
   * Fetches an older page and passes top = true so the view model can place it ahead of the pages
   * already loaded.
   */
  fun loadPage(page: Int) {
    binding.loading.visibility = View.VISIBLE
    threadsViewModel.thread?.let { thread ->
      pageLoading = true
      Api.getChatMessages(thread, page,
                          apiToken,
                          Looper.getMainLooper(),
                          {
                            pageLoading = false
                            get_activity().showSnackbar(
                              "Error fetching Chat messages. Please try again later or contact support."
                            )
                          },
                          {
                            pageLoading = false
                            addThreadToViewModel(it, true)
                          }
      )
    }
  }

  fun addThreadToViewModel(thread: GenericPagedResponse<ChatMessage>?,
                           top: Boolean = false) {
    // Records the page number the response reports, or 0 for a null response, as the last loaded
    // index.
    val i = thread?.pageNumber ?: 0
    threadsViewModel.lastLoadedIndex = i
    threadsViewModel.addPage(thread, top)
  }

  fun updateThread(thread: ChatThread) {
    threadsViewModel.thread = thread
  }

  fun renderThreads() {

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    _binding = FragmentPatientMessageDetailBinding.inflate(inflater, container, false)

    // Without a serializable ChatThread under "thread" the fragment navigates up, but the rest of
    // this method still runs.
    arguments?.getSerializable("thread")?.let {
      updateThread(it as ChatThread)
    } ?: run {
      findNavController().navigateUp()
    }

    // Observers
    get_activity().photonApplication.lastPush.observe(get_activity(), lastPushObserver)
    get_activity().activityViewModel._attachments.observe(
      get_activity(),
      attachmentObserver
    )
    threadsViewModel.currentThread.observe(get_activity(), threadsObserver)
    threadsViewModel.currentPages.observe(get_activity(), chatObserver)

    binding.back.setOnClickListener {
      findNavController().navigateUp()
    }

    // Restores the panel: open sits at 8 converted by toPx with the toggle at 0°, closed sits at
    // 72 with the toggle turned 180°.
    if (localViewModel.attachmentsOpen) {
      binding.attachmentContainer.translationY = 8.toPx
      binding.attachmentToggle.rotation = 0F
    } else {
      binding.attachmentContainer.translationY = 72.toPx
      binding.attachmentToggle.rotation = 180F
    }

    binding.attachGallery.setOnClickListener {
      get_activity().openMediaChooser()
    }

    binding.attachCamera.setOnClickListener {
      Dexter.withContext(get_activity())
        .withPermissions(
          Manifest.permission.CAMERA,
        )
        .withListener(object : MultiplePermissionsListener {

          // Opens the camera only when every requested permission is granted; otherwise it
          // explains the denial.
          override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            if (report?.areAllPermissionsGranted() == true) {
              get_activity().openCamera()
            } else {
              // A permanently denied permission gets a message pointing to Settings, because the
              // system dialog will not appear again.
              report?.deniedPermissionResponses?.forEach { response ->
                // check for permanent denial of any permission
                if (response.isPermanentlyDenied) {
                  // permission is denied permanently, ask the user to allow it in Settings
                  Snackbar.make(
                    binding.send,
                    response.permissionName + " has been permanently denied. Allow this permission in your Settings to use the Camera.",
                    Snackbar.LENGTH_SHORT)
                    .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
                    .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
                    .setAnchorView(binding.attachCamera)
                    .show()
                }
              }
              // The explanation is shown only when no permission is permanently denied, so the two
              // messages do not both appear.
              if (report?.isAnyPermissionPermanentlyDenied?.not() == true) {
                Snackbar.make(
                  binding.send,
                  "Photon+ requires the Camera and Storage permission to send " +
                    "media from your camera. We remove the photo from your device after sending.",
                  Snackbar.LENGTH_SHORT)
                  .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
                  .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
                  .setAnchorView(binding.attachCamera)
                  .show()
              }
            }
          }

          override fun onPermissionRationaleShouldBeShown(
            permissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
          ) {
            // The message is shown and the request then continues to the system dialog.
            Snackbar.make(
              binding.send,
              "Photon+ requires the Camera and Storage permission to send " +
                "media from your camera. We remove the photo from your device after sending.",
              Snackbar.LENGTH_SHORT)
              .setBackgroundTint(ContextCompat.getColor(get_activity(), R.color.red))
              .setTextColor(ContextCompat.getColor(get_activity(), R.color.white))
              .setAnchorView(binding.attachCamera)
              .show()
            // Dexter waits until the token is continued or cancelled; continuing lets the system
            // permission dialog appear.
            token?.continuePermissionRequest()
          }

        })
        .check()


    }
    binding.attachmentToggle.setOnClickListener {
      if (localViewModel.attachmentsOpen) {

        localViewModel.attachmentsOpen = false
        // Closing slides the panel down and turns the toggle from 0° towards 180°. The overshoot
        // interpolator can push the fraction past 1, so the rotation briefly exceeds 180°; a
        // fraction of 1.1 gives 198°.
        binding.attachmentContainer.animate()
          .translationY(72.toPx)
          .setDuration(300L)
          .setInterpolator(OvershootInterpolator())
          .setUpdateListener {
            binding.attachmentToggle.rotation =
              (180 * it.animatedFraction)
          }
          .start()
      } else {

        localViewModel.attachmentsOpen = true
        // Opening runs the reverse, taking the toggle from 180° to 0°, with the same possible
        // overshoot below 0°.
        binding.attachmentContainer.animate()
          .translationY(8.toPx)
          .setDuration(300L)
          .setInterpolator(OvershootInterpolator())
          .setUpdateListener {
            binding.attachmentToggle.rotation =
              (180F - (180 * it.animatedFraction))
          }
          .start()
      }
    }

    binding.messageInput.afterTextChanged {
      // Any non-empty text shows send, even whitespace; the click handler then trims it and
      // rejects it.
      binding.send.visibility =
        if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }

    binding.send.setOnClickListener {
      threadsViewModel.thread?.let {
        // Ignores taps with blank text and no attachments. Send stays disabled until a callback
        // enables it again, which blocks double sends.
        if (binding.messageInput.text?.trim()
            .isNullOrEmpty() && (get_activity().activityViewModel.attachments?.size ?: 0) <= 0
        ) return@setOnClickListener
        binding.send.isEnabled = false
        sendMessage()
      }
    }

    binding.chatFeed.setOnScrollChangeListener { _, _, _, _, _ ->
      val firstCompletelyVisiblePos =
        (binding.chatFeed.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
      // A fetch starts only when the first fully visible item is the oldest one, no fetch is
      // running, and the last page came back full. For example, with 2 full pages loaded it asks
      // for page 3. A short last page means there is nothing older to fetch.
      if (firstCompletelyVisiblePos == 0) {
        if (!pageLoading && threadsViewModel.pages?.last()?.data?.size == threadsViewModel.pages?.last()?.pageSize) {
          val i = (threadsViewModel.pages?.size ?: 0) + 1
          loadPage(i)
        }
      }
    }

    // Scrolls to the newest message whenever the keyboard opens or closes; the isAdded check skips
    // events that arrive after the fragment is detached.
    keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(get_activity()) {
      if (isAdded) scrollToBottom()
    }

    return binding.root
  }

  companion object {
    val TAG = "PatientHomeFragment"
  }
}
