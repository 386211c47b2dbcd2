package care.photon.photonplus.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.fragments.patient.detail.PatientLabsFragment
import care.photon.photonplus.models.api.responses.LabResponse
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.quickFormatDate

/**
 * The ViewHolder containing patient Lab items
 * @param inflater The layout inflater to request the parent view
 * @param parent The Parent ViewGroup, to which the list will belong
 */
class PatientLabsViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_lab, parent, false)){

    private var cell: View? = itemView
    private var indicator:View? = itemView.findViewById(R.id.status_indicator)
    private var cellBG:ConstraintLayout? = itemView.findViewById(R.id.cell_bg)
    private var title:AppCompatTextView? = itemView.findViewById(R.id.title)
    private var detail:AppCompatTextView? = itemView.findViewById(R.id.detail)
    private var subline:AppCompatTextView? = itemView.findViewById(R.id.subline)
    private var breaker:View? = itemView.findViewById(R.id.breaker)
    private var topRightValue:AppCompatTextView? = itemView.findViewById(R.id.top_right_value)
    private var midRightValue:AppCompatTextView? = itemView.findViewById(R.id.mid_right_value)
    private var singleValue:AppCompatTextView? = itemView.findViewById(R.id.single_value)

    /**
     * binds the ViewHolder to the item
     * @param item The Data Model to be presented
     * @param context The calling Activity
     * @param position The position in the list
     * @param size The size of the list, or null
     * @param frag A reference to the PatientLabsFragment to load the selected lab.
     */
    fun bind(
        item: LabResponse?,
        context: Context,
        position: Int,
        size:Int? = 0,
        frag: PatientLabsFragment) {


        // Picks the rounded background from the row's place. A one-row list is checked first, so
        // its single row gets the single style rather than the top one. A two-row list gets top,
        // then bottom. When size is null the bottom branch never matches, so the last row takes
        // the middle style.
        when {
            size == 1 -> {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                breaker?.visibility = View.GONE
            }
            position == 0 -> {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                breaker?.visibility = View.VISIBLE
            }
            size != null && position == size-1 -> {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                breaker?.visibility = View.GONE
            }
            else -> {
                indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                breaker?.visibility = View.VISIBLE
            }
        }


        // Every field is reassigned on each bind because RecyclerView reuses this holder. A null
        // item shows empty text rather than the previous row's values.
        title?.text = item?.labName ?: ""
        detail?.text = item?.orderedBy?.let { capitalizeEachWord(it) } ?: ""
        subline?.text = quickFormatDate(item?.dateOrdered)
        midRightValue?.visibility = View.VISIBLE
        midRightValue?.text = item?.resultStatus

        // This listener replaces the one from the view's last bind and captures this bind's item.
        // The fragment receives null if the item was null.
        cell?.setOnClickListener {
            frag.loadLab(item)
        }

    }


}
