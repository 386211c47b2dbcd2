/*
 * Fills a recycled vital-reading cell, choosing its rounded shape from where the row sits in a
 * group: a group of one gets the single shape with a title, otherwise the first row is the top
 * with title and divider, the last is the bottom with neither, and the others are the middle. It
 * then tints the indicator by newness and fills in the date and value text.
 */
package care.photon.photonplus.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.fragments.patient.detail.PatientVitalsFragment
import care.photon.photonplus.models.api.responses.VitalResponse
import care.photon.photonplus.util.quickFormatDate

class PatientSubVitalsViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_subvital, parent, false)) {
    /**
     * Every subview is looked up once, when the holder is created, and each is nullable, so if the
     * layout lacks an id, the matching updates in bind are silently skipped.
     */
    private val cell: View = itemView
    private val indicator: View? = cell.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout? = cell.findViewById(R.id.cell_bg)
    private val title: AppCompatTextView? = cell.findViewById(R.id.title)
    private val subline: AppCompatTextView? = cell.findViewById(R.id.subline)
    private val breaker: View? = cell.findViewById(R.id.breaker)
    private val singleValue : AppCompatTextView? = cell.findViewById(R.id.single_value)

    fun bind(item: VitalResponse?, context: Context, position: Int, size: Int? = 0, frag: PatientVitalsFragment) {
        when (size) {
            1 -> {
                title?.visibility = View.VISIBLE
                title?.text = item?.labName ?: ""
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                breaker?.visibility = View.GONE
            }
            else -> {
                when (position) {
                    0 -> {
                        title?.text = item?.labName ?: ""
                        title?.visibility = View.VISIBLE
                        indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                        cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                        breaker?.visibility = View.VISIBLE
                    }
                    // This is checked after position 0, so with size 3, row 0 is the top, row 2
                    // matches here as the bottom and row 1 falls to the middle case. With a size
                    // of null or 0, nothing matches here and the last row is drawn as a middle.
                    size?.minus(1) -> {
                        title?.visibility = View.GONE
                        indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                        cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                        breaker?.visibility = View.GONE
                    }
                    else -> {
                        title?.visibility = View.GONE
                        indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                        cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                        breaker?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Both branches set a tint because the holder is reused; without the else, a cell that
        // once showed a new reading would stay blue.
        if (item?.isNew == true) indicator?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.photon_blue))
        else indicator?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey))

        subline?.text = String.format("%s", item?.dateOrdered.quickFormatDate())

        singleValue?.visibility = View.VISIBLE
        singleValue?.text = item?.vitalValue
    }
}
