/*
 * Fills one lab-result row inside a group. It picks the row's rounded background and divider from
 * its position and shows the group's name above the first row only. It turns the item's normality
 * code into a label with its own colour and font, and prints the value with its units on the
 * right. Tapping the row hands the item to PatientLabsFragment.openGraph. Views are found once in
 * init, and bind resets every piece of per-row state, since the holder is reused for other
 * positions.
 */
package care.photon.photonplus.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientLabsFragment
import care.photon.photonplus.models.api.responses.LabDetailResponse
import care.photon.photonplus.models.api.responses.beans.LabItem
import care.photon.photonplus.util._e

class PatientSubLabsViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_lab, parent, false)) {

    /**
     * Each view is kept nullable and touched only through ?., so an id missing from the layout
     * skips that step.
     */
    private var cell: View? = null
    private var indicator: View? = null
    private var cellBG: ConstraintLayout? = null
    private var title: AppCompatTextView? = null
    private var detail: AppCompatTextView? = null
    private var subline: AppCompatTextView? = null
    private var breaker: View? = null
    private var topRightValue: AppCompatTextView? = null
    private var midRightValue: AppCompatTextView? = null
    private var singleValue: AppCompatTextView? = null
    private var groupTitle: AppCompatTextView? = null


    init {
        cell = itemView
        indicator = itemView.findViewById(R.id.status_indicator)
        cellBG = itemView.findViewById(R.id.cell_bg)
        title = itemView.findViewById(R.id.title)
        detail = itemView.findViewById(R.id.detail)
        subline = itemView.findViewById(R.id.subline)
        breaker = itemView.findViewById(R.id.breaker)
        topRightValue = itemView.findViewById(R.id.top_right_value)
        midRightValue = itemView.findViewById(R.id.mid_right_value)
        singleValue = itemView.findViewById(R.id.single_value)
        groupTitle = itemView.findViewById(R.id.group_title) // Initialize group title view
    }

    /**
     * PatientSubLabsAdapter calls this for each position, passing the count of labItems as size
     * and the whole group as labDetailResponse.
     */
    fun bind(
        item: LabItem?,
        context: RootActivity,
        position: Int,
        size: Int? = 0,
        labDetailResponse: LabDetailResponse,
        frag: PatientLabsFragment
    ) {
        // Only the first row (position 0, or the sole row) shows the group name as a header. The
        // other branches hide it again, because a recycled holder may still show it from an
        // earlier row. Corners and divider follow position, e.g. with size 2, row 0 is top and row
        // 1 is bottom.
        if (size == 1) {
            groupTitle?.visibility = View.VISIBLE // Show the group title
            groupTitle?.text = labDetailResponse.name // Set the text of the group title
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
        } else if (position == 0) {
            groupTitle?.visibility = View.VISIBLE
            groupTitle?.text = labDetailResponse.name
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
            breaker?.visibility = View.VISIBLE
        } else if (size != null && position == size - 1) {
            groupTitle?.visibility = View.GONE
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
            breaker?.visibility = View.GONE
        } else {
            groupTitle?.visibility = View.GONE
            indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            breaker?.visibility = View.VISIBLE
        }

        title?.text = item?.name

        // Two styles are built on every bind. The critical style uses red with the medium font.
        // The delicate style uses the colour the theme gives for contrastToBackground with the
        // extra-light font.
        val criticalTypeface = ResourcesCompat.getFont(context as Context, R.font.kanit_medium)
        val delicateTypeface = ResourcesCompat.getFont(context as Context, R.font.kanit_extralight)
        val criticalColor = ContextCompat.getColor(context as Context, R.color.red)
        val typedValue = TypedValue()
        // With resolveRefs set to true, references are followed, so resourceId names the colour
        // resource that ContextCompat.getColor then loads.
        context.theme.resolveAttribute(R.attr.contrastToBackground, typedValue, true)
        val delicateColor = ContextCompat.getColor(context as Context, typedValue.resourceId)

        // Normality codes of the lab result
        when (item?.normality) {
            // Each branch sets the text, colour and typeface together, and a new code needs all
            // three or it keeps the previous row's styling. Codes 4, 5 and 11 get the critical
            // style, and every other code gets the delicate one.
            3 -> {
                detail?.text = context.getString(R.string.low)
                detail?.setTextColor(delicateColor)
                detail?.typeface = delicateTypeface
            }

            1 -> {
                detail?.text = context.getString(R.string.high)
                detail?.setTextColor(delicateColor)
                detail?.typeface = delicateTypeface
            }

            4 -> {
                detail?.text = context.getString(R.string.critical_high)
                detail?.setTextColor(criticalColor)
                detail?.typeface = criticalTypeface
            }

            5 -> {
                detail?.text = context.getString(R.string.critical_low)
                detail?.setTextColor(criticalColor)
                detail?.typeface = criticalTypeface
            }

            6 -> {
                detail?.text = context.getString(R.string.abnormal)
                detail?.setTextColor(delicateColor)
                detail?.typeface = delicateTypeface
            }

            2 -> {
                detail?.text = context.getString(R.string.normal)
                detail?.setTextColor(delicateColor)
                detail?.typeface = delicateTypeface
            }

            11 -> {
                detail?.text = context.getString(R.string.critical)
                detail?.setTextColor(criticalColor)
                detail?.typeface = criticalTypeface
            }

            8 -> {
                detail?.text = context.getString(R.string.susceptible)
                detail?.setTextColor(delicateColor)
                detail?.typeface = delicateTypeface
            }

            10 -> {
                detail?.text = context.getString(R.string.resistant)
                detail?.setTextColor(delicateColor)
                detail?.typeface = delicateTypeface
            }

            9 -> {
                detail?.text = context.getString(R.string.intermediate)
                detail?.setTextColor(delicateColor)
                detail?.typeface = delicateTypeface
            }

            else -> {
                // This branch is reached for a null item, a null normality or any code not listed
                // above, so the row always shows some label.
                detail?.text = context.getString(R.string.unknown)
                detail?.setTextColor(delicateColor)
                detail?.typeface = delicateTypeface
            }
        }

        // The subline is always hidden here, and the value goes in the middle-right field instead.
        subline?.visibility = View.GONE

        midRightValue?.visibility = View.VISIBLE
        // Value and units are joined with a space, and a null part prints as null, e.g. value 5.2
        // with no units gives "5.2 null".
        midRightValue?.text = String.format("%s %s", item?.value, item?.units)
        // Kotlin's textSize setter calls setTextSize(float), which takes scaled pixels.
        midRightValue?.textSize = 16f

        // The listener is replaced on every bind, so a recycled row opens the graph for its
        // current item. With a null item the tap opens nothing, but the _e call still runs.
        cell?.setOnClickListener {
            item?.let { item -> frag.openGraph(item) }
            _e(this, "Clicked lab for graph")
        }
    }
}
