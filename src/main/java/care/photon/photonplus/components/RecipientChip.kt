/*
 * Shows one message recipient as a chip whose label and colours follow two LiveData values: the
 * recipient and a delete-highlight flag. The setters post into that LiveData, and while the chip
 * is attached its observers run refreshStyle on each change, rewriting the label and swapping
 * colours. The RootActivity constructors inflate the layout and bind the label through init. The
 * chip must sit in a RootActivity, since attaching casts its context to one.
 */
package care.photon.photonplus.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.models.chat.ChatUser
import care.photon.photonplus.util.capitalizeEachWord

class RecipientChip : ConstraintLayout {
    var messageTitle: AppCompatTextView? = null

    /**
     * Holds the current recipient. A SpecialtyUser or ChatUser sets the label, and any other type
     * leaves the label as it was.
     */
    val thread: MutableLiveData<Any?> by lazy {
        MutableLiveData()
    }

    val highlighted: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    val highlightObserver by lazy {

        Observer<Boolean> {
            refreshStyle()
        }
    }

    val patientChangeObserver by lazy {

        Observer<Any?> {
            refreshStyle()
        }
    }

    /**
     * Skips inflate and init, so messageTitle stays null and refreshStyle changes nothing.
     */
    constructor(context: Context): super(context)

    var activity: RootActivity? = null
    /**
     * postValue applies later on the main thread, so reading right after a set still returns the
     * previous recipient.
     */
    var currentRecipient: Any?
        get() = thread.value
        set(value) {
            thread.postValue(value)
        }

    var highlightedForDelete: Boolean?
        get() = highlighted.value
        set(value) {
            highlighted.postValue(value)
        }

     constructor(context: RootActivity): super(context) {
        this.activity = context
        inflate(context, R.layout.cell_recipient_chip, this)
        init()
     }

    constructor(context: RootActivity, attrs: AttributeSet?): super(context, attrs) {
        this.activity = context
        inflate(context, R.layout.cell_recipient_chip, this)
        init()
    }

    fun highlightForDelete(highlight: Boolean) {
        highlighted.postValue(highlight)
    }

    fun refreshStyle() {
        val deletingStyle = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        val nonDeletingStyle = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
        val textStyle = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.photon_blue))

        // A null recipient takes this branch and clears the label to null.
        val nurseRecipient = currentRecipient == null || currentRecipient is SpecialtyUser

        if (nurseRecipient) {
            messageTitle?.text = (currentRecipient as? SpecialtyUser)?.username?.let { capitalizeEachWord(it) }
        } else if (currentRecipient == null || currentRecipient is ChatUser) {
            messageTitle?.text = (currentRecipient as? ChatUser)?.fullName?.let { capitalizeEachWord(it) }
        }

        // Comparing with true treats a null flag as not highlighted. Highlighted gives a blue
        // background with white text; otherwise the text is blue on a transparent tint.
        if (highlightedForDelete == true) {
            messageTitle?.backgroundTintList = textStyle
            messageTitle?.setTextColor(deletingStyle)
        } else {
            messageTitle?.setTextColor(textStyle)
            messageTitle?.backgroundTintList = nonDeletingStyle
        }
    }

    fun init() {
        messageTitle = findViewById(R.id.name)
        refreshStyle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With the activity as owner, each observer fires at once if the activity is started, so
        // the chip restyles on attach. Removing the observers on detach stops updates while the
        // chip is off screen.
        thread.observe(context as RootActivity, patientChangeObserver)
        highlighted.observe(context as RootActivity, highlightObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thread.removeObserver(patientChangeObserver)
        highlighted.removeObserver(highlightObserver)
    }
}
