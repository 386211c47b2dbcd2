/*
 * Draws one facility choice in a location picker popup, with the facility name and a badge count,
 * and applies that facility as the patient filter when tapped. The item is held in a LiveData that
 * currentLocation posts to. While the view is attached, the observer redraws the row through
 * refreshStyle. On a tap, the filter on the activity's patient view model is updated and handed
 * back through setFilter, and then the owning popup is dismissed.
 */
package care.photon.photonplus.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.HomeFragment
import care.photon.photonplus.util.ViewModels

class LocationPickerListItem : ConstraintLayout {

    var badge: AppCompatTextView? = null

    /**
     * The getter reads the LiveData value, so a set takes effect only once the posted value is
     * delivered on the main thread.
     */
    var currentLocation: HomeFragment.FacilityPickerItem?
        get() = location.value
        set(value) {
            location.postValue(value)
        }

    val location: MutableLiveData<HomeFragment.FacilityPickerItem?> by lazy {
        MutableLiveData<HomeFragment.FacilityPickerItem?>()
    }

    val locationChangeObserver: Observer<HomeFragment.FacilityPickerItem?> by lazy {
        Observer<HomeFragment.FacilityPickerItem?> { refreshStyle() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        location.observe((context as RootActivity), locationChangeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        location.removeObserver(locationChangeObserver)
    }

    var activity: RootActivity? = null

    var popup: PopupWindow? = null

    var label: AppCompatTextView? = null

    /**
     * Skips init, so no click listener is set and the label and badge stay null.
     */
    constructor(context: Context) : super(context)

    constructor(context: RootActivity, attrs: AttributeSet?) : super(context, attrs) {
        activity = context
        inflate(context, R.layout.cell_location_picker_item, this)
        init()
    }

    constructor(context: RootActivity, popupWindow: PopupWindow) : super(context) {
        activity = context
        popup = popupWindow
        inflate(context, R.layout.cell_location_picker_item, this)
        init()
    }

    fun refreshStyle() {
        // A null location leaves the label and badge as they already were.
        if (currentLocation != null) {
            label?.text = currentLocation?.locationName
            if (currentLocation?.badgeCount != 0) {
                badge?.visibility = View.VISIBLE
            } else {
                badge?.visibility = View.GONE
            }

            if (badge != null) {
                // Counts above 9 are capped: 12 shows 9+, while 3 shows 3.
                if ((currentLocation?.badgeCount ?: 0) > 9) {
                    badge?.text = "9+"
                } else {
                    badge?.text = currentLocation?.badgeCount.toString()
                }
            }
        }
    }

    fun init() {

        this.label = findViewById(R.id.label)
        this.badge = findViewById(R.id.badge)

        this.setOnClickListener {
            // An existing filter is changed in place and passed back, so any other fields it holds
            // are kept. A new FilterStruct is built only when the view model has none or is
            // missing.
            var filter = activity?.patientViewModel?.filter

            if (filter == null)
                filter = ViewModels.PatientLiveDataViewModel.FilterStruct()

            // With no location, the ID becomes empty, the name becomes the all-patients text and
            // the badge becomes 0.
            filter.filterLocation = currentLocation?.locationID ?: ""
            filter.filterName = currentLocation?.locationName ?: context.getString(R.string.all_patients)
            filter.filterBadge = currentLocation?.badgeCount ?: 0

            activity?.patientViewModel?.setFilter(filter)

            // The popup is null when the item is built with the attribute constructor, so nothing
            // is dismissed in that case.
            this.popup?.dismiss()
        }

        refreshStyle()
    }
}
