/*
 * Binds one study-group row in a vertical list. Its corners and divider come from its position in
 * the list, and its title shows the group's name with the count of its groups. The groups
 * themselves appear in a horizontal, snapping inner list that a new ModalityAdapter runs. Views
 * are found once when the holder is built, and bind resets the per-row state for each position the
 * holder is reused for.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.StudyGroupResponse
import care.photon.photonplus.models.view.Patient

class PatientStudyGroupsViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_cardiology_group, parent, false)) {

    /**
     * Each view is looked up once in init and kept nullable, so every later access goes through ?.
     * and a missing id in the layout skips that step instead of failing.
     */
    private var cell: View? = null
    private var indicator: View? = null
    private var cellBG: ConstraintLayout? = null
    private var title: AppCompatTextView? = null
    private var detail: AppCompatTextView? = null
    private var subline: AppCompatTextView? = null
    private var breaker: View? = null
    private var recyclerView: RecyclerView? = null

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

    fun bind(
        item: StudyGroupResponse?,
        context: RootActivity,
        position: Int,
        size: Int? = 0,
        patient: Patient?
    ) {
        // A one-row list gets the single style. Otherwise row 0 is top, row size-1 is bottom and
        // every other row is mid, e.g. with size 3, rows 0, 1 and 2 get top, mid and bottom. With
        // a null size only row 0 is special, and the default of 0 also leaves row 0 as top and the
        // rest as mid.
        if (size == 1) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
        } else if (position == 0) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
            breaker?.visibility = View.VISIBLE
        } else if (size != null && position == size - 1) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
            breaker?.visibility = View.GONE
        } else {
            indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            breaker?.visibility = View.VISIBLE
        }

        /**
         * Recycler View for Modalities
         */
        recyclerView?.isNestedScrollingEnabled = true
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A new adapter is built on every bind, and modalityInt falls back to -1 when the item or
        // its value is null.
        recyclerView?.adapter = ModalityAdapter(
            searchSet = item?.groups?.toList(),
            context = context,
            patient = patient,
            modalityInt = item?.modalityInt ?: -1,
            detailNavigationGraphId = R.id.action_patientRadiologyFragment_to_patientFlipbookFragment
        )
        // A SnapHelper throws if the RecyclerView already has a fling listener. A recycled holder
        // keeps the one set on its first bind, so the helper is attached only once.
        if (recyclerView?.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(recyclerView)

        // A null name or a null group list prints as the text null, e.g. name A with no groups
        // gives "A (null)".
        title?.text = String.format("%s (%s)", item?.name, item?.groups?.size)

        detail?.visibility = View.GONE
    }
}
