/*
 * Fills one vital row by picking background shapes from the row's place in the list, tinting the
 * status indicator by whether the vital is new, and showing the name, a last-checked line and a
 * single value. Views are looked up once when the holder is built and may be absent from the
 * layout, so every write uses a safe call. Each bind sets every styled property again, because
 * RecyclerView reuses holders across positions.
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

class PatientVitalsViewHolder (inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_lab, parent, false)) {

    private val cell: View? = itemView
    private val indicator : View? = itemView.findViewById(R.id.status_indicator)
    private val cellBG : ConstraintLayout? = itemView.findViewById(R.id.cell_bg)

    private val title : AppCompatTextView? = itemView.findViewById(R.id.title)
    private val detail : AppCompatTextView? = itemView.findViewById(R.id.detail)
    private val subline : AppCompatTextView? = itemView.findViewById(R.id.subline)

    private val breaker : View? = itemView.findViewById(R.id.breaker)

    private val topRightValue : AppCompatTextView? = itemView.findViewById(R.id.top_right_value)
    private val midRightValue : AppCompatTextView? = itemView.findViewById(R.id.mid_right_value)
    private val singleValue : AppCompatTextView? = itemView.findViewById(R.id.single_value)


    /**
     * size comes from the adapter's list length. When it is null, a row can only be styled as top
     * (position 0) or middle, because the bottom case needs a known size.
     */
    fun bind(item: VitalResponse?, context: Context, position: Int, size: Int? = 0, frag: PatientVitalsFragment) {

        // Only a list of exactly one row takes the single-shape branch, and any other count,
        // including null, picks by position. For example, with size 3, position 0 is top, 2 is
        // bottom (size-1) and 1 is middle.
        if (size == null || size != 1) {
            if(position == 0){
                //top of list
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                // The breaker divider shows on top and middle rows and is hidden on bottom and
                // single rows.
                breaker?.visibility = View.VISIBLE
            } else if (size != null && (position == size-1)) {
                //end of list
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                breaker?.visibility = View.GONE
            } else {
                indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                breaker?.visibility = View.VISIBLE
            }
        } else {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
        }

        // The listener captures this bind's item, so a reused holder reports the row it currently
        // shows.
        cell?.setOnClickListener(View.OnClickListener {
            frag.loadVital(item)
        })

        // isNew may be null, and only an explicit true gets the blue tint. Both branches set the
        // tint, so a recycled row does not keep a previous row's blue.
        if(item?.isNew == true){
            indicator?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.photon_blue))
        } else {
            indicator?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey))
        }

        title?.text = item?.labName ?: ""
        detail?.visibility = View.GONE
        subline?.text = String.format("Last checked %s", quickFormatDate(item?.dateOrdered))

        singleValue?.visibility = View.VISIBLE
        singleValue?.text  = item?.vitalValue
    }



}
