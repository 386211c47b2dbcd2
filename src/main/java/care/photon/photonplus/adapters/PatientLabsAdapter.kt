/*
 * Lists lab responses, creating one PatientLabsViewHolder per row. Each row gets its response, its
 * position, the list size and the owning fragment.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientLabsFragment
import care.photon.photonplus.models.api.responses.LabResponse

class PatientLabsAdapter(private val searchSet : List<LabResponse>?, private val context: RootActivity, private val frag : PatientLabsFragment) : RecyclerView.Adapter<PatientLabsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientLabsViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return PatientLabsViewHolder(inflater, parent)

    }


    override fun onBindViewHolder(holder: PatientLabsViewHolder, position: Int) {
        // get(position) stays in range, because RecyclerView only binds positions below
        // getItemCount, which is 0 for a null list.
        val item = searchSet?.get(position)
        holder.bind(item, context, position,searchSet?.size, frag)
    }

    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }


}
