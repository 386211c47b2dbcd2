/*
 * A list cell that shows one message thread: the RootActivity constructors inflate the cell
 * layout, init binds the child views, and refreshStyle draws the current thread's badge colour,
 * title, preview text, date, avatars and click action. Setting currentThread posts to the thread
 * LiveData, and while the view is attached to a window the observer redraws through refreshStyle.
 * The constructor that takes a plain Context neither inflates nor binds, so every view field stays
 * null there.
 */
package care.photon.photonplus.components

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.MessageThreadResponse
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.capitalizeEachWord
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import de.hdodenhof.circleimageview.CircleImageView

class PatientThreadView: ConstraintLayout {
    var activity: RootActivity? = null
    constructor(context: Context): super(context)
    constructor(context: RootActivity): super(context) {
        this.activity = context
        // Inflating must come before init, because init finds the child views by id inside the
        // inflated layout.
        inflate(context, R.layout.cell_patient_thread, this)
        init()
    }
    constructor(context: RootActivity, attrs: AttributeSet?): super(context, attrs) {
        this.activity = context
        inflate(context, R.layout.cell_patient_thread, this)
        init()
    }

    var multiViews: ConstraintLayout? = null
    var multi1Avatar: CircleImageView? = null
    var multi2Avatar: CircleImageView? = null
    var messageAvatarSingle: CircleImageView? = null
    var messageAvatarSingleBG: CircleImageView? = null
    var messageTitle: AppCompatTextView? = null
    var messageText: AppCompatTextView? = null
    var messageDate: AppCompatTextView? = null
    var indicator: View? = null

    /**
     * The setter posts asynchronously, so reading this right after setting it still returns the
     * old thread until the main thread delivers the new value.
     */
    var currentThread: MessageThreadResponse?
        get() = thread.value
        set(value) {
            thread.postValue(value)
        }
    val thread by lazy {
        MutableLiveData<MessageThreadResponse>()
    }

    /**
     * Does nothing while no thread has been set; every view access is null-safe, so it also runs
     * before the views are bound.
     */
    fun refreshStyle() {
        currentThread?.let {
            // A positive badge count means unread activity and gets the indicator colour; zero or
            // less gets grey.
            if (it.badgeNumber > 0) {
                indicator?.setBackgroundColor(ContextCompat.getColor(context, R.color.indicator))
            } else {
                indicator?.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
            }

            messageTitle?.text = it.title?.capitalizeEachWord()
            // hasMedia is nullable, so null is treated like false and the message text is shown.
            messageText?.text = if (it.hasMedia == true) "Attachment" else it.message
            messageDate?.text = it.getDuration()

            // The current user is not counted when deciding between single and multi avatars
            val hasSender = it.users?.filter { user ->
                user.userId == activity?.currentUser?.userId
            }?.isEmpty() != true
            // Example: users [me, A, B] gives hasSender true and 3 - 1 = 2, so two avatars are
            // shown; [me, A] gives 1, so A is shown alone; [me] gives 0, otherUsers is empty and
            // the single avatar falls back to the first user.
            val relevantUsersCount = (it.users?.count() ?: 0) - (if (hasSender) 1 else 0)
            val otherUsers = it.users?.filter { user ->
                user.userId != activity?.currentUser?.userId
            }

            if (relevantUsersCount > 1) {
                multiViews?.visibility = VISIBLE
                messageAvatarSingle?.visibility = GONE
                messageAvatarSingleBG?.visibility = GONE
                val urlOne = "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${otherUsers?.first()?.userId}"
                // relevantUsersCount > 1 means otherUsers holds at least two users, so index 1
                // exists.
                val urlTwo = "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${otherUsers?.get(1)?.userId}"

                multi1Avatar?.let { avatar ->
                    val img = Glide.with(avatar)
                        .load(urlOne)
                        .signature(ObjectKey(activity?.currentLoginCount ?: 0))
                    img.into(avatar)
                }
                multi2Avatar?.let { avatar ->
                    val img = Glide.with(avatar)
                        .load(urlTwo)
                        .signature(ObjectKey(activity?.currentLoginCount ?: 0))
                    img.into(avatar)
                }
            } else {
                multiViews?.visibility = GONE
                messageAvatarSingle?.visibility = VISIBLE
                messageAvatarSingleBG?.visibility = VISIBLE
                messageAvatarSingle?.let { single ->
                    val url = "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${(otherUsers?.firstOrNull() ?: it.users?.first())?.userId}"
                    val img = Glide.with(single)
                        .load(url)
                        .signature(ObjectKey(activity?.currentLoginCount ?: 0))
                    img.into(single)
                }
            }
            // The listener is replaced on each refresh and reads currentThread at click time, so
            // the thread passed to the chat screen is the latest one.
            setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable("patient_thread", currentThread)
                activity?.navigate(R.id.action_patientHomeFragment_to_patientChatDetailFragment, bundle)
            }
        }
    }

    /**
     * Ends by drawing whatever thread is already set, so a thread assigned before binding still
     * appears.
     */
    fun init() {
        multi1Avatar = findViewById(R.id.multi1_avatar)
        multi2Avatar = findViewById(R.id.multi2_avatar)
        messageAvatarSingleBG = findViewById(R.id.avatar_outline)
        multiViews = findViewById(R.id.multi_avatar)
        messageTitle = findViewById(R.id.message_title)
        messageText = findViewById(R.id.message_text)
        messageDate = findViewById(R.id.message_date)
        messageAvatarSingle = findViewById(R.id.avatar)
        indicator = findViewById(R.id.status_indicator)
        refreshStyle()
    }

    /**
     * A single lazily created instance, so the removeObserver call on detach matches the observer
     * added on attach.
     */
    val patientChangeObserver by lazy {
        Observer<MessageThreadResponse> {
            refreshStyle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The activity is the lifecycle owner, so updates arrive only while it is at least
        // started, and detaching removes the observer so a removed cell stops redrawing.
        thread.observe(context as RootActivity, patientChangeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thread.removeObserver(patientChangeObserver)
    }
}
