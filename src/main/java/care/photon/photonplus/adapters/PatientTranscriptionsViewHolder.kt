/*
 * Fills one cell_patient_lab row with a patient item. It picks the rounded backgrounds from where
 * the row sits in the list, sets the name, the orderer and the formatted creation date, and on tap
 * navigates to the monospace viewer with the item and type in a Bundle. The views are looked up
 * once, when the holder is built. bind can run many times as rows are reused, so each call resets
 * every view it touches.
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

class PatientTranscriptionsViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_lab, parent, false)) {

    private val cell: View? = itemView
    private val indicator: View? = itemView.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout? = itemView.findViewById(R.id.cell_bg)
    private val title: AppCompatTextView? = itemView.findViewById(R.id.title)
    private val detail: AppCompatTextView? = itemView.findViewById(R.id.detail)
    private val subline: AppCompatTextView? = itemView.findViewById(R.id.subline)
    private val breaker: View? = itemView.findViewById(R.id.breaker)
    private val topRightValue: AppCompatTextView? = itemView.findViewById(R.id.top_right_value)
    private val midRightValue : AppCompatTextView? = itemView.findViewById(R.id.mid_right_value)
    private val singleValue: AppCompatTextView? = itemView.findViewById(R.id.single_value)
    fun bind(item: GenericPatientItemResponse?, context: RootActivity, position: Int, size: Int? = 0, type: String = "transcription") {
        // The one-item case is checked first, so its only row gets the single style instead of the
        // top style. For size 3, row 0 is top, row 1 is mid and row 2 is bottom. A null size fails
        // both size checks, so row 0 is top and every other row is mid. The breaker is hidden only
        // for the single row and the last row.
        if (size == 1) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
        } else if (position == 0) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
            breaker?.visibility = View.VISIBLE
        } else if (size == position + 1) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
            breaker?.visibility = View.GONE
        } else {
            indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            breaker?.visibility = View.VISIBLE
        }

        title?.text = item?.name ?: ""
        // detail is hidden on every bind, so a reused row never shows it.
        detail?.visibility = View.GONE
        subline?.text = item?.orderedBy ?: ""

        // The listener holds this bind's item and type. Binding the row again replaces the
        // listener, so a reused row navigates with its current item.
        cell?.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("item", item)
            bundle.putString("type", type)
            context.navigate(R.id.action_patientTranscriptionAndNotesFragment_to_patientMonospaceViewerFragment, bundle)
        }

        topRightValue?.visibility = View.VISIBLE
        // A null dateCreated sets the text to null, which clears any date left from the row's
        // earlier binding.
        topRightValue?.text = item?.dateCreated?.let { quickFormatDate(it) }
    }
}
