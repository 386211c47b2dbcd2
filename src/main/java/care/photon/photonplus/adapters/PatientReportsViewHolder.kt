/*
 * Renders one row of a radiology report list as a rounded grouped cell whose backgrounds depend on
 * its position in the list. The row is titled with the item name and shows its formatted creation
 * date on the right. Tapping it packs the item into a bundle with type rad-report and navigates to
 * the monospace viewer, picking the navigation action from whichever radiology screen is current.
 */
package care.photon.photonplus.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.util.quickFormatDate

class PatientReportsViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.cell_patient_lab, parent, false)) {
    private val cell = itemView
    private val indicator: View ?= itemView.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout ?= itemView.findViewById(R.id.cell_bg)
    private val title: AppCompatTextView ?= itemView.findViewById(R.id.title)
    private val detail: AppCompatTextView ?= itemView.findViewById(R.id.detail)
    private val subline: AppCompatTextView ?= itemView.findViewById(R.id.subline)
    private val breaker: View ?= itemView.findViewById(R.id.breaker)
    private val topRightValue: AppCompatTextView ?= itemView.findViewById(R.id.top_right_value)
    private val midRightValue: AppCompatTextView ?= itemView.findViewById(R.id.mid_right_value)
    private val singleValue: AppCompatTextView ?= itemView.findViewById(R.id.single_value)

    fun bind(
        item: GenericPatientItemResponse?,
        context: RootActivity,
        position: Int,
        size: Int? = 0
    ) {
        // A lone cell gets the single style instead of top and bottom styles
        if(size != null && size == 1) {
            // Single
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
        }
        else if (position == 0) {
            // With 3 rows, position 0 gets the top style, 1 the middle style and 2 the bottom
            // style. The single-row case is checked first because position 0 would also match
            // here.
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
            breaker?.visibility = View.VISIBLE
        } else if (position == (size ?: 0) - 1) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
            // The last and only rows hide the divider so nothing is drawn below the final row.
            breaker?.visibility = View.GONE
        } else {
            indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            breaker?.visibility = View.VISIBLE
        }
        // A missing item or name leaves an empty title, overwriting any text from a recycled row.
        title?.text = item?.name ?: ""
        detail?.visibility = View.GONE
        subline?.visibility = View.GONE

        cell.setOnClickListener {
            val args = Bundle().apply {
                putParcelable("item", item)
                putString("type", "rad-report")
            }
            // The action id must start from the current destination. A row opened from the reports
            // screen uses that screen's action, and any other destination uses the radiology
            // screen's action.
            context.navigate(if (context.navController.currentDestination?.id == R.id.patientRadiologyReportsFragment) R.id.action_patientRadiologyReportsFragment_to_patientMonospaceViewerFragment
                else R.id.action_patientRadiologyFragment_to_patientMonospaceViewerFragment, args)
        }

        midRightValue?.visibility = View.VISIBLE
        midRightValue?.text = item?.dateCreated?.quickFormatDate()
    }
}
