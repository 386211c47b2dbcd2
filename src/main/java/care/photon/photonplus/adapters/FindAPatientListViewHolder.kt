/*
 * Draws one patient row from cell_patient_lab and wires its taps. bind picks corner shapes from
 * the position and list size, shows the remove button from the view model's editing flag, and
 * fills the name, subline and chief complaint text. It also tints the status indicator by badge
 * count and sets the click listeners. Row taps go to the SearchInterface and remove taps go to
 * RootActivity.removePatient, so the holder itself changes no data. Because RecyclerView reuses
 * holders, each visual property is set on every bind in both branches.
 */
package care.photon.photonplus.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.ViewModels

class FindAPatientListViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_lab, parent, false)) {

    //LAYOUT OF INDIVIDUAL CELLS
    //Individual view components of view (Labels, imageviews, etc)
    private val cell: View? = itemView
    private val indicator: View? = itemView.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout? = itemView.findViewById(R.id.cell_bg)
    private val title: AppCompatTextView? = itemView.findViewById(R.id.title)
    private val detail: AppCompatTextView? = itemView.findViewById(R.id.detail)
    private val subline: AppCompatTextView? = itemView.findViewById(R.id.subline)
    private val breaker: View? = itemView.findViewById(R.id.breaker)
    private val topRightValue: AppCompatTextView? = itemView.findViewById(R.id.top_right_value)
    private val midRightValue: AppCompatTextView? = itemView.findViewById(R.id.mid_right_value)
    private val singleValue: AppCompatTextView? = itemView.findViewById(R.id.single_value)
    private val remove: AppCompatImageButton? = itemView.findViewById(R.id.remove)

    //Bind function - Binds the patient to the cell's UI
    fun bind(
        item: Patient?,
        context: RootActivity,
        position: Int,
        size: Int? = 0,
        searching: SearchInterface? = null,
        patientListViewModel: ViewModels.PatientListViewModel
    ) {
        //Sets rounded corners and handles breaker (horizontal line that breaks up cell / different values), where appropriate using size & position
        if (size == 1) {
            // A single row is fully rounded with no breaker; a null size is not 1, so it falls
            // through to the position checks.
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.isVisible = false
        } else {
            // Example with size 4: position 0 gets top, position 3 gets bottom, and positions 1
            // and 2 get middle. With a null size, only position 0 is matched and every other row
            // takes the middle shape.
            if (position == 0) {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                breaker?.isVisible = true
            } else if (size != null && position == size - 1) {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                breaker?.isVisible = false
            } else {
                indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                breaker?.isVisible = true
            }
        }

        // Comparing with true treats a null flag as not editing, which hides the button.
        if (patientListViewModel.isEditing == true) {
            remove?.isVisible = true
        } else {
            remove?.isVisible = false
        }

        //Prints result to the individual views (labels, etc) for the appropriate cell
        title?.text = item?.name?.capitalizeEachWord()
        // Passes true only when the current filter's location is the empty string; a null filter
        // or null location gives false.
        detail?.text =
            item?.generateSubline(context.patientViewModel.filter?.filterLocation == "")
        // isNullOrEmpty is also true for a null item, so the subline hides rather than keeping
        // text from a reused holder.
        if (item?.chiefComplaint.isNullOrEmpty()) {
            subline?.isVisible = false
        } else {
            subline?.apply {
                text = item?.chiefComplaint
                isVisible = true
            }
        }

        val indicatorColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.indicator
            )
        )
        val greyColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey))
        // A null item or null badge count counts as 0 and gets the grey tint; for example, 3
        // badges gives the indicator colour.
        if ((item?.totalBadgeCount ?: 0) > 0) {
            indicator?.backgroundTintList = indicatorColor
        } else {
            indicator?.backgroundTintList = greyColor
        }

        //On cell click, hand the patient to the search interface
        cell?.setOnClickListener {
            // The listener is replaced on each bind so it captures this row's item; a null item or
            // missing SearchInterface makes the tap do nothing.
            if (item != null) {
                searching?.itemSelected(item)
            }
        }

        remove?.setOnClickListener {
            // A missing item or patientId sends -1 to removePatient.
            context.removePatient(item?.patientId ?: -1)
        }


    }
}
