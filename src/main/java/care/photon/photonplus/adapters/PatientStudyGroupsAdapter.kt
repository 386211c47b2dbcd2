/*
 * Binds study group responses to study group cells, one row per response. Each holder also gets
 * the list size and an optional patient, which defaults to null.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.StudyGroupResponse
import care.photon.photonplus.models.view.Patient

class PatientStudyGroupsAdapter(private val searchSet: List<StudyGroupResponse>?, private val context: RootActivity, private val patient: Patient? = null): RecyclerView.Adapter<PatientStudyGroupsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientStudyGroupsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientStudyGroupsViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: PatientStudyGroupsViewHolder, position: Int) {
        val searchItem = searchSet?.get(position)
        // The patient given at construction is passed unchanged to every bind. A null list yields
        // zero rows, so get is only called in range.
        return holder.bind(searchItem, context, position, searchSet?.size, patient)
    }

    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }
}
