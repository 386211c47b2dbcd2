/*
 * Binds a list of generic patient items to report cells, one row per item. It passes the list size
 * along so each holder can style itself as the first, middle, last or only row.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

class PatientReportsAdapter(private val searchSet: List<GenericPatientItemResponse>?, private val context: RootActivity): RecyclerView.Adapter<PatientReportsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientReportsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientReportsViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: PatientReportsViewHolder, position: Int) {
        val searchItem = searchSet?.get(position)
        return holder.bind(searchItem, context, position, searchSet?.size)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows, so the get in onBindViewHolder is only called for valid
        // positions.
        return searchSet?.size ?: 0
    }
}
