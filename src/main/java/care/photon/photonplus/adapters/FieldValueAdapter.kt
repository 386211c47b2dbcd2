/*
 * Adapter that shows a nullable list of FieldValue items, treating a null list as empty. For each
 * position it passes FieldValueViewHolder.bind the item, its previous and next neighbours (null at
 * either end), the list size and the PatientDemographicsFragment, so the holder can style the row
 * by its neighbours.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientDemographicsFragment
import care.photon.photonplus.models.security.FieldValue

class FieldValueAdapter(private val searchSet: List<FieldValue>?,
                    private val context: RootActivity,
                    private val patientDemoFrag: PatientDemographicsFragment)
    : RecyclerView.Adapter<FieldValueViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldValueViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FieldValueViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: FieldValueViewHolder, position: Int) {
        val item: FieldValue? = searchSet?.get(position)


        // The first row has no previous item.
        val previousItem: FieldValue? = if (position != 0) searchSet?.let { it[position - 1] } else null
        // The last index gives a null next item. For example, with size 3, position 1 gets item 2
        // and position 2 gets null.
        val nextItem: FieldValue? = if (position != (searchSet?.let { it.size - 1 } ?: 0)) searchSet?.let { it[position + 1] } else null
        holder.bind(item, context, position, searchSet?.size,previousItem,nextItem,patientDemoFrag)
    }

    override fun getItemCount(): Int {
        // A null list reports 0 rows, so onBindViewHolder is never called on it.
        return searchSet?.size ?: 0
    }

}
