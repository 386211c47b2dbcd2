/*
 * Binds one labelled value to a demographics row inflated from cell_demographics_item, shaping the
 * row's corners by where it sits in a grouped card. bind picks a single, top, bottom or middle
 * shape from the list size and from whether neighbouring items exist. It toggles the breaker line
 * between rows, then shows the label and data text while hiding the single-value text and chevron.
 * Views are looked up once at construction and may be null if the layout lacks an id, so every
 * write goes through a null-safe call.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientDemographicsFragment
import care.photon.photonplus.models.security.FieldValue

class FieldValueViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_demographics_item, parent, false)) {


    private val cell: View? = itemView
    /**
     * Each lookup runs once per holder; the nullable types let a layout without that id leave the
     * part unstyled instead of throwing.
     */
    private val indicator: View? = itemView.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout? = itemView.findViewById(R.id.cell_bg)

    private val groupTitle: AppCompatTextView? = itemView.findViewById(R.id.group_title)
    private val breaker: View? = itemView.findViewById(R.id.breaker)
    private val title: AppCompatTextView? = itemView.findViewById(R.id.title)
    private val detail: AppCompatTextView? = itemView.findViewById(R.id.detail)
    private val singleValue: AppCompatTextView? = itemView.findViewById(R.id.single_value)
    private val chevron: AppCompatImageView? = itemView.findViewById(R.id.chevron)

    //Bind function - Binds the field value to the cell's UI
    fun bind(
        item: FieldValue?,
        context: RootActivity,
        position: Int,
        size: Int? = 0,
        prevItem: FieldValue?,
        nextItem: FieldValue?,
        patientDemoFrag: PatientDemographicsFragment
    ) {

        // size == 1 wins over the neighbour checks, so a lone row gets the fully rounded shapes
        // even if prevItem or nextItem were passed; a null size is not 1 and goes to the multiple
        // branch.
        if (size == 1) { //SINGLE (One cell in list)
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.isVisible = false
            groupTitle?.isVisible = false
        } else { //MULTIPLE (Multiple cells in list)
            // With several rows the placement comes from the neighbours, not the position: no
            // previous item means top, and a top with no next item falls back to the single shape
            // (e.g. size 3 but both neighbours null).
            if (prevItem == null) { //TOP
                if (nextItem != null) {
                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                    breaker?.isVisible = true
                } else {
                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                    breaker?.isVisible = false
                }
                // The group title is hidden in every branch, so a recycled row never shows one.
                if (groupTitle != null) {
                    groupTitle.visibility = View.GONE
                }

            } else if (nextItem == null) { //BOTTOM
                // Reached only when prevItem is non-null and nextItem is null; the last row drops
                // the breaker because no row follows it.
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                breaker?.isVisible = false
                groupTitle?.isVisible = false


            } else { //MIDDLE
                // Rows with both neighbours keep the breaker to divide them from the row below.
                indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                breaker?.isVisible = true
                groupTitle?.isVisible = false
            }
        }

        // The text is written on every bind because holders are reused; a null item clears both
        // label and detail.
        title?.text = item?.label
        detail?.apply {
            isVisible = true
            text = item?.data
        }
        // Hiding these on every bind resets any state left by an earlier use of this holder.
        singleValue?.isVisible = false
        chevron?.isVisible = false

    }
}
