/*
 * Feeds a patient's media list into a RecyclerView grid, creating a grid view holder per cell and
 * binding each position to either a media item or a trailing null. The null cell exists only when
 * a signed-in user may add media for the current patient's location, and the holder renders it as
 * the add-media cell.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.MediaResponse
import care.photon.photonplus.models.security.Permission

class PatientMediaGridAdapter(private val searchSet: List<MediaResponse>?, private val context: RootActivity): RecyclerView.Adapter<PatientMediaGridViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientMediaGridViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientMediaGridViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: PatientMediaGridViewHolder, position: Int) {
        // Positions past the media list get null. For example, with 3 items and add permission the
        // count is 4, so position 3 binds null and shows the add-media cell.
        val searchItem = if(position < (searchSet?.size ?: 0)) {
            searchSet?.get(position)
        } else {
            null
        }
        return holder.bind(searchItem, context, position, searchSet?.size)
    }

    override fun getItemCount(): Int {
        var total = 0
        // Add one for the "add new" cell if we have add permissions on the patient
        val currentUser = context.currentUser
        if (currentUser != null) {
            val patient = context.currentPatientViewModel.patient
            val locationId = patient?.locationId ?: ""
            total += if(currentUser.hasAccessToPatientData(locationId, Permission.ADD_MEDIA)) 1 else 0
        }

        // Add one for each media item
        if(searchSet != null) total += searchSet.size

        return total
    }
}
