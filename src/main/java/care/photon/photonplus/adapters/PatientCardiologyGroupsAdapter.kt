/*
 * Feeds cardiology image groups from a nullable list into a RecyclerView, one row per group. A
 * null list gives zero rows. The optional patient goes unchanged to every row's bind, together
 * with the activity, position and list size.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.CardiologyGroupResponse
import care.photon.photonplus.models.view.Patient

class PatientCardiologyGroupsAdapter(private val searchSet: List<CardiologyGroupResponse>?, private val context: RootActivity, private val patient: Patient? = null) : RecyclerView.Adapter<PatientCardiologyGroupsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientCardiologyGroupsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientCardiologyGroupsViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: PatientCardiologyGroupsViewHolder, position: Int) {
        val imageGroup: CardiologyGroupResponse? = this.searchSet?.get(position)
        // The patient is null unless the constructor was given one, and each row receives the same
        // value.
        holder.bind(imageGroup, this.context, position, this.searchSet?.size, patient)
    }

    override fun getItemCount(): Int = this.searchSet?.size ?: 0
}
