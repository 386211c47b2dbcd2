/*
 * Shows a Location's name in a label and, when clicked, asks an attached NetworkInviteFragment to
 * show a popup for that location. Setting currentLocation posts to the location LiveData. While
 * the view is attached, the RootActivity's lifecycle drives locationChangeObserver, which reruns
 * refreshStyle to update the text and rebind the click handler. Layout inflation comes before init
 * so the label lookup finds the inflated view.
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
import care.photon.photonplus.fragments.NetworkInviteFragment
import care.photon.photonplus.models.security.Location

class NetworkInviteView: ConstraintLayout {
    val location: MutableLiveData<Location> by lazy { MutableLiveData<Location>() }
    val locationChangeObserver: Observer<Location> by lazy { Observer<Location> { refreshStyle() } }

    var currentLocation: Location?
        get() = location.value
        set(value) {
            location.postValue(value)
        }

    var label: AppCompatTextView? = null
    var activity: RootActivity? = null
    /**
     * Only the fragment constructor sets this; with the other constructors it stays null and
     * clicks do nothing.
     */
    var frag: NetworkInviteFragment? = null


    constructor(context: Context) : super(context) {
        this.activity = context as RootActivity
        View.inflate(context, R.layout.cell_network_invite, this)
        init()
    }

    constructor(context: RootActivity, attrs: AttributeSet?) : super(context, attrs) {
        this.activity = context
        View.inflate(context, R.layout.cell_network_invite, this)
        init()
    }

    constructor(context: RootActivity, networkInviteFrag: NetworkInviteFragment) : super(context) {
        this.activity = context
        this.frag = networkInviteFrag
        View.inflate(context, R.layout.cell_network_invite, this)
        init()
    }

    fun refreshStyle() {
        label?.let {
            it.text = currentLocation?.name ?: ""
        }

        // The listener reads currentLocation when tapped, not when bound, so it passes the latest
        // value, which may be null.
        setOnClickListener {
            frag?.showPopupView(currentLocation)
        }
    }

    fun init() {
        label = findViewById(R.id.label)

        refreshStyle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is active only while the activity is at least started, and on becoming
        // active it receives the latest value, so a location posted before attachment still
        // reaches the label.
        location.observe(context as RootActivity, locationChangeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        location.removeObserver(locationChangeObserver)
    }
}
