/*
 * Shows a possibly null list of patient items in a RecyclerView, one row per item. The adapter
 * passes each item to PatientTranscriptionsViewHolder.bind, along with its position, the list size
 * and the type string, and leaves all row layout and tap handling to the holder.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

class PatientTranscriptionsAdapter(private val searchSet: List<GenericPatientItemResponse>?, private val context: RootActivity, private val type: String = "transcription") :
    RecyclerView.Adapter<PatientTranscriptionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientTranscriptionsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientTranscriptionsViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: PatientTranscriptionsViewHolder, position: Int) {
        val model: GenericPatientItemResponse? = searchSet?.get(position)
        holder.bind(model, context, position, searchSet?.size, type)
    }

    /**
     * A null list gives zero rows, so onBindViewHolder only calls searchSet?.get when the list is
     * non-null.
     */
    override fun getItemCount(): Int = searchSet?.size ?: 0
}
