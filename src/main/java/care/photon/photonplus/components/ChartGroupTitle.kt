/*
 * Shows one message thread as a list cell: its title, a preview of the message or the word
 * Attachment, a duration and the first user's avatar. The thread is held in a LiveData, and
 * setting currentThread posts to it. While the view is attached to a window, the observer redraws
 * every field through refreshStyle. The constructors that take a RootActivity inflate the layout
 * and then bind the child views in init, which has to run after inflation.
 */
package care.photon.photonplus.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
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

class ChartGroupTitle : ConstraintLayout {

    var indicator: View? = null
    var messageTitle: AppCompatTextView? = null
    var messageText: AppCompatTextView? = null
    var messageDate: AppCompatTextView? = null
    var messageAvatarSingle: CircleImageView? = null

    /**
     * Setting the value posts it to the main thread later, so a read right after a set can still
     * return the previous thread until the post is delivered.
     */
    var currentThread: MessageThreadResponse?
        get() = thread.value
        set(value) {
            thread.postValue(value)
        }

    val thread: MutableLiveData<MessageThreadResponse> by lazy {
        MutableLiveData<MessageThreadResponse>()
    }

    val patientChangeObserver: Observer<MessageThreadResponse> by lazy {
        Observer<MessageThreadResponse> { refreshStyle() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The activity is the lifecycle owner, so updates reach refreshStyle only while it is at
        // least started. LiveData also replays the current value to a newly added observer, so the
        // cell redraws on each attach.
        thread.observe((context as RootActivity), patientChangeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer on detach stops a cell that is off the window from being redrawn
        // when its thread changes.
        thread.removeObserver(patientChangeObserver)
    }

    /**
     * Inflates no layout and skips init, so every child view field stays null and refreshStyle
     * changes nothing.
     */
    constructor(context: Context) : super(context)

    var activity: RootActivity? = null

    constructor(context: RootActivity) : super(context) {
        activity = context
        inflate(context, R.layout.cell_patient_thread, this)
        init()
    }

    constructor(context: RootActivity, attrs: AttributeSet?) : super(context, attrs) {
        activity = context
        inflate(context, R.layout.cell_patient_thread, this)
        init()
    }

    fun refreshStyle() {
        messageTitle?.text = currentThread?.title?.capitalizeEachWord()
        messageText?.text =
            if (currentThread?.hasMedia == true) "Attachment" else currentThread?.message
        messageDate?.text = currentThread?.getDuration()
        // The signature is part of Glide's cache key, so a change in currentLoginCount makes the
        // avatar load again instead of coming from the cache. With no activity the key is 0.
        messageAvatarSingle?.let { imageView ->
            Glide.with(imageView)
                .load(
                    "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${
                        currentThread?.users?.first()?.userId
                    }"
                )
                .signature(ObjectKey(activity?.currentLoginCount ?: 0))
                .into(imageView)
        }
    }

    /**
     * Looks up children in the inflated layout, so it must follow inflate. The closing
     * refreshStyle fills the cell from whatever thread is already set.
     */
    fun init() {
        messageTitle = findViewById(R.id.message_title)
        messageText = findViewById(R.id.message_text)
        messageDate = findViewById(R.id.message_date)
        messageAvatarSingle = findViewById(R.id.avatar)
        indicator = findViewById(R.id.status_indicator)
        refreshStyle()
    }
}
