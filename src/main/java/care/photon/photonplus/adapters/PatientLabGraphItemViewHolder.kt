/*
 * Draws one lab reading as a row in a single rounded card headed DATA. The card shape depends only
 * on the row's position and the list size: the first row is the top, the last is the bottom and
 * the others are middles, while a one-row list is a single card. The row title is the formatted
 * entry date, and the value is followed by the units that the adapter passes in.
 */
package care.photon.photonplus.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.models.api.responses.beans.LabGraphItem
import care.photon.photonplus.util.quickFormatDate

class PatientLabGraphItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_lab_graph_item, parent, false)) {

   
    // Layout Xml Setup and Calls
    private var cell : View = itemView
    private var indicator : View? = itemView.findViewById(R.id.status_indicator)
    private var cellBG : ConstraintLayout? = itemView.findViewById(R.id.cell_bg)
    private var title : AppCompatTextView? = itemView.findViewById(R.id.title)
    private var detail : AppCompatTextView? = null
    private var subline : AppCompatTextView? = null
    private var groupTitle : AppCompatTextView? = itemView.findViewById(R.id.group_title)
    private var breaker : View?= itemView.findViewById(R.id.breaker)
    private var topRightValue : AppCompatTextView? = itemView.findViewById(R.id.top_right_value)
    private var midRightValue : AppCompatTextView? = itemView.findViewById(R.id.mid_right_value)
    private var singleValue : AppCompatTextView? = itemView.findViewById(R.id.single_value)

    /**
     * size is the length of the whole list from the adapter; together with position it picks the
     * corner shapes.
     */
    fun bind(item: LabGraphItem?, context: Context, position: Int, size: Int? = 0, units: String) {

        // GROUP NAME

        if (size != null && size == 1) {  // if list only has one item.

            // A one-row list is drawn as a single card with the header.
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
            groupTitle?.visibility = View.VISIBLE
            groupTitle?.text = "DATA"


        } else { // if list has more than 1 item.

            // The one-row case is handled above, so position 0 here is always the top. With size
            // 3, positions 0, 1 and 2 give top, middle and bottom.
            if (position == 0) {  // if first item in group.

                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                breaker?.visibility = View.VISIBLE
                groupTitle?.visibility = View.VISIBLE
                groupTitle?.text = "DATA"


            } else if (size != null && position == (size - 1)) {  // if last item in group

                // Only the last row meets position == size - 1; if size is null, this case is
                // skipped and later rows get the middle style.
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                breaker?.visibility = View.GONE
                groupTitle?.visibility = View.GONE

            } else {

                // Middle rows keep the divider and hide the header.
                indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                breaker?.visibility = View.VISIBLE
                groupTitle?.visibility = View.GONE
            }

        }

        // TITLE
        title?.text = item?.dateEntered?.let { quickFormatDate(it) } ?: ""

        // VALUE
        singleValue?.visibility = View.VISIBLE
        // The value and units are joined by one space, so 5.2 and mg/dL give "5.2 mg/dL"; empty
        // units leave a trailing space.
        singleValue?.text = String.format("%s %s", item?.value, units)


    }


}
