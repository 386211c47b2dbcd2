/*
 * Binds one cardiology group row in a patient's list. It picks rounded background drawables from
 * the row's position and the list size, and tints the status indicator when any group in the row
 * is new. It also fills a nested horizontal list with the row's groups through ModalityAdapter.
 * Views are looked up once at construction and may be null if the layout lacks them, so every
 * access is null-safe.
 */
package care.photon.photonplus.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.CardiologyGroupResponse
import care.photon.photonplus.models.view.Patient

/**
 * Inflates cell_patient_cardiology_group without attaching it to parent, because RecyclerView adds
 * the item view itself.
 */
class PatientCardiologyGroupsViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_cardiology_group, parent, false)) {

    private val cell: View
    private val indicator: View?
    private val cellBG: ConstraintLayout?
    private val title: AppCompatTextView?
    private val detail: AppCompatTextView?
    private val subline: AppCompatTextView?
    private val breaker: View?
    private val recyclerView: RecyclerView?

    init {
        cell = itemView
        indicator = itemView.findViewById(R.id.status_indicator)
        cellBG = itemView.findViewById(R.id.cell_bg)
        title = itemView.findViewById(R.id.title)
        detail = itemView.findViewById(R.id.detail)
        subline = itemView.findViewById(R.id.subline)
        breaker = itemView.findViewById(R.id.breaker)
        recyclerView = itemView.findViewById(R.id.modality_list)
    }

    /**
     * size defaults to 0 and may be null. A size of exactly 1 wins over position. Otherwise
     * position 0 is the top cell, position size-1 is the bottom and every other row is middle.
     * With size 3, positions 0, 1 and 2 get top, mid and bottom; with a null size, only position 0
     * is not drawn as middle.
     */
    fun bind(item: CardiologyGroupResponse?, context: RootActivity, position: Int, size: Int? = 0, patient: Patient?) {
        if (size != null && size == 1) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
        } else {
            // Top and middle cells show the breaker line under them, while bottom and single cells
            // hide it.
            if (position == 0) {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                breaker?.visibility = View.VISIBLE
            } else if (size != null && position == size-1) {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                breaker?.visibility = View.GONE
            } else {
                indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                breaker?.visibility = View.VISIBLE
            }
        }

        //        Highlight the indicator if we have any new groups
        if (item?.groups?.filter { s -> s.isNewFlag }?.isNotEmpty() == true) {
            // Blue when at least one group has isNewFlag set, and grey otherwise, including when
            // item or its groups are null; the tint is laid over whichever indicator drawable was
            // chosen above.
            indicator?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.photon_blue))
        } else {
            indicator?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey))
        }

//        Setup the recycler view
        this.recyclerView?.setNestedScrollingEnabled(true)
        // A new horizontal layout manager and ModalityAdapter are built on every bind, so the
        // nested list always reflects the current item. A null item gives a null list and modality
        // -1, passed with the cardiology-to-flipbook action id and the Cardiology viewer type.
        this.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = ModalityAdapter(
                    item?.groups?.toList(),
                    context,
                    patient,
                    item?.modalityInt ?: -1,
                    R.id.action_patientCardiologyFragment_to_patientFlipbookFragment,
                    ModalityAdapter.StudyViewerType.Cardiology)
        }
        // attachToRecyclerView throws if a fling listener is already set, and a rebound holder
        // still carries the snap helper from its first bind, so the helper is attached only once
        // per view.
        if (this.recyclerView?.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(this.recyclerView)

        // Shows the name with the group count, e.g. name Echo with 4 groups gives "Echo (4)"; the
        // detail line is always hidden.
        title?.text = String.format("%s (%s)", item?.name, item?.groups?.size)
        detail?.visibility = View.GONE
    }
}
