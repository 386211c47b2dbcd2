/*
 * Shows a Network's name in a text label and keeps it current through LiveData. Writes go through
 * currentNetwork, which posts to the network LiveData. While the view is attached, the hosting
 * RootActivity's lifecycle drives networkChangeObserver, which calls refreshStyle to rewrite the
 * label. Each constructor inflates a layout before calling init, so the label lookup can find the
 * inflated child.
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
import care.photon.photonplus.models.security.Network

class NetworkHeaderView: ConstraintLayout {
    val network: MutableLiveData<Network> by lazy { MutableLiveData<Network>() }
    val networkChangeObserver: Observer<Network> by lazy { Observer<Network> { refreshStyle() } }

    var currentNetwork: Network?
        get() = network.value
        set(value) {
            // postValue delivers on the main thread later, so reading currentNetwork right after
            // setting it may still return the old value, and of several posts made before delivery
            // only the last reaches the observer.
            network.postValue(value)
        }

    var label: AppCompatTextView? = null
    var activity: RootActivity? = null
    var mini: Boolean = false

    constructor(context: Context) : super(context) {
        // Throws ClassCastException unless the context is a RootActivity.
        this.activity = context as RootActivity
        View.inflate(context, R.layout.cell_network_header, this)
        init()
    }

    constructor(context: RootActivity, attrs: AttributeSet?) : super(context, attrs) {
        this.activity = context
        View.inflate(context, R.layout.cell_network_header, this)
        init()
    }

    constructor(context: RootActivity, mini: Boolean = false) : super(context) {
        this.activity = context
        if (mini) {
            View.inflate(context, R.layout.cell_network_header_mini, this)
        } else {
            View.inflate(context, R.layout.cell_network_header, this)
        }
        init()
    }

    fun refreshStyle() {
        label?.let {
            it.text = currentNetwork?.name ?: ""
        }

        setOnClickListener {

        }
    }

    fun init() {
        label = findViewById(R.id.label)

        refreshStyle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        network.observe(context as RootActivity, networkChangeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        network.removeObserver(networkChangeObserver)
    }
}
