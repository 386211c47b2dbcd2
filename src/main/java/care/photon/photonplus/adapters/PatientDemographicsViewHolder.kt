/*
 * Draws one demographics field as a row inside a rounded group card in a RecyclerView. The card's
 * corners, divider and group header come from comparing the field's group name with the rows above
 * and below it. The value is then tried as a JSON list: if it parses, the row shows how many
 * entries it has and a tap opens the fragment's drilldown; if not, the row shows the raw text.
 * Last, the field type sets the chevron and may remove the tap handler.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientDemographicsFragment
import care.photon.photonplus.models.security.Field
import care.photon.photonplus.models.security.FieldValue
import care.photon.photonplus.net.Api

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class PatientDemographicsViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_demographics_item, parent, false)) {


    
    // Layout Xml Setup and Calls
    private var cell : View = itemView
    private var indicator : View? = itemView.findViewById(R.id.status_indicator)
    private var cellBG : ConstraintLayout? = itemView.findViewById(R.id.cell_bg)
    private var groupTitle : AppCompatTextView? = itemView.findViewById(R.id.group_title)
    private var breaker : View?= itemView.findViewById(R.id.breaker)
    private var title : AppCompatTextView? = itemView.findViewById(R.id.title)
    private var detail : AppCompatTextView? = itemView.findViewById(R.id.detail)
    private var singleValue : AppCompatTextView? = itemView.findViewById(R.id.single_value)
    private var chevron : AppCompatImageView? = itemView.findViewById(R.id.chevron)

    /**
     * prevItem and nextItem are the neighbouring fields, null at the ends of the list; size
     * matters only when it equals 1. Holders are recycled, so the group and value sections set
     * visibility in every branch.
     */
    fun bind(item: Field?, context: RootActivity, position: Int, size: Int? = 0, prevItem: Field?, nextItem: Field?, patientDemoFrag: PatientDemographicsFragment) {


        // GROUP NAME 

        if (size != null && size == 1) {  // if list only has one item.

            // A one-row list is drawn as a single fully rounded card, with its header and no
            // divider.
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
            groupTitle?.visibility = View.VISIBLE
            groupTitle?.text = item?.groupName


        } else { // if list has more than 1 item.

            // The row above is in the same group, so this row is the middle or the bottom.
            // Example: groups A, A, A, B give top, middle and bottom rows, then a single card for
            // B.
            if (prevItem != null && prevItem.groupName == item?.groupName){ // if item continues the previous item's group

                // The next row is also in this group, so the divider separates this row from it.
                if (prevItem.groupName == item?.groupName && nextItem != null && nextItem.groupName == item?.groupName) {

                    indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                    breaker?.visibility = View.VISIBLE
                    groupTitle?.visibility = View.GONE


                } else {

                    // The group ends here, because the next row is in another group or there is
                    // none, so the card closes with bottom corners.
                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                    breaker?.visibility = View.GONE
                    groupTitle?.visibility = View.GONE
                }

            } else {  // is a new group.

                // The group starts here; if the next row shares it, this row carries the header
                // and top corners.
                if (nextItem != null && nextItem.groupName == item?.groupName) {  // if first item in group.

                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                    breaker?.visibility = View.VISIBLE
                    groupTitle?.visibility = View.VISIBLE
                    groupTitle?.text = item?.groupName

                } else {  // new group with a single item

                        // Neither neighbour shares the group, so the row is a single card with its
                        // header.
                        indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
                        cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                        breaker?.visibility = View.GONE
                        groupTitle?.visibility = View.VISIBLE
                        groupTitle?.text = item?.groupName
                    }
                }

            }

        // DATA HANDLING

        // The value is parsed as a JSON list of field values; null when empty or not parseable.
        val mappedItem = if (item?.value?.isEmpty() == false && item != null) {
            val mapper: ObjectMapper = Api.mapper
            val typeRef = object : TypeReference<List<FieldValue>>() {}
            // Wrapping the value in [ ] lets a comma-separated run of JSON objects parse as one
            // array, so two objects become a two-element list. Any parse error gives null and
            // sends the row to the text display.
            try { mapper.readValue("[${item.value}]", typeRef) } catch (ex: Exception) { null }
        } else null

        // TITLE
        title?.text = item?.name

        // VALUE
        if (mappedItem != null) {
            singleValue?.visibility = View.VISIBLE
            // Shows the entry count, for example 3 for three objects; a tap passes the whole
            // parsed list to the fragment.
            singleValue?.text = mappedItem!!.size.toString()
            cell?.setOnClickListener {
                patientDemoFrag.viewDrilldown(mappedItem)
            }
            detail?.visibility = View.GONE
        }

        if (mappedItem == null) {
            detail?.visibility = View.VISIBLE
            // A null or empty value reads as Unknown, and a value that failed to parse is shown as
            // it is.
            detail?.text = if (item?.value == null || item?.value?.isEmpty() == true ) "Unknown" else item?.value
            singleValue?.visibility = View.GONE
            // Removes any tap handler left from an earlier binding of this holder.
            cell?.setOnClickListener(null)
        }

        // CHEVRON
        if (item?.typeId == Field.CHART_GENERIC_TYPE) {
            // This runs after the value section, so generic fields cannot be tapped even when
            // their value parsed into a list.
            chevron?.visibility = View.GONE
            cell?.setOnClickListener(null)
        } else if (item?.typeId == Field.CHART_DRILLDOWN_TYPE) {
            chevron?.visibility = View.VISIBLE
        }
    }
}
