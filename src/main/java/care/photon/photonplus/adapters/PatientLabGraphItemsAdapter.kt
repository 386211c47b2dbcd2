/*
 * Lists lab graph readings, with one PatientLabGraphItemViewHolder row per entry. A null list
 * counts as empty, so no rows are bound.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.beans.LabGraphItem
import care.photon.photonplus.models.view.Patient

class PatientLabGraphItemsAdapter(private val searchSet : List<LabGraphItem>?, private val context: RootActivity,private val patient : Patient? = null, private val units : String = "") : RecyclerView.Adapter<PatientLabGraphItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientLabGraphItemViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return PatientLabGraphItemViewHolder(inflater, parent)

    }


    override fun onBindViewHolder(holder: PatientLabGraphItemViewHolder, position: Int) {
        val item = searchSet?.get(position)
        // The list size and position let the holder choose the corners, and the units label every
        // value.
        holder.bind(item, context, position, searchSet?.size, units)
    }

    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }


}
