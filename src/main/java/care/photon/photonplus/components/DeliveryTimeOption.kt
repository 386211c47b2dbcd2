/*
 * Shows one delivery time choice as a labelled row: setup stores the DeliveryTime and copies its
 * label into the text view that init finds in the inflated layout.
 */
package care.photon.photonplus.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.ComposePatientConsultFragment

class DeliveryTimeOption : ConstraintLayout {

    var label: AppCompatTextView? = null
    var deliveryTime: ComposePatientConsultFragment.DeliveryTime? = null

    /**
     * Inflates no layout and skips init, so label stays null and setup only records the time.
     */
    constructor(context: Context) : super(context)

    fun setup(time: ComposePatientConsultFragment.DeliveryTime) {
        deliveryTime = time
        refreshStyle()
    }

    var activity: RootActivity? = null

    constructor(context: RootActivity) : super(context) {
        activity = context
        inflate(context, R.layout.view_delivery_time_option, this)
        init()
    }

    constructor(context: RootActivity, attrs: AttributeSet?) : super(context, attrs) {
        activity = context
        inflate(context, R.layout.view_delivery_time_option, this)
        init()
    }

    /**
     * With no time set, the label is cleared to an empty string instead of keeping text from an
     * earlier setup.
     */
    fun refreshStyle() {
        if (deliveryTime != null) {
            label?.text = deliveryTime!!.label
        } else {
            label?.text = ""
        }
    }

    fun init() {
        label = findViewById(R.id.option_label)
        refreshStyle()
    }

    /**
     * Only defers to the superclass. No LiveData is observed here, so the label changes only
     * through setup or refreshStyle.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
