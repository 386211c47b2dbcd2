/*
 * Adapts a possibly null list of message threads to a RecyclerView, giving each row its own
 * message, the messages just before and after it, and the list size.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.MessageThreadResponse

class PatientThreadAdapter(private val searchSet: List<MessageThreadResponse>?, private val context: RootActivity) :
    RecyclerView.Adapter<PatientThreadViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientThreadViewHolder =
        PatientThreadViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: PatientThreadViewHolder, position: Int) {
        val message = searchSet?.get(position)
        // Neighbours beyond the ends are null: with three messages, row 0 gets no before and row 2
        // gets no after, while row 1 gets both.
        val before = if (position == 0) null else searchSet?.get(position - 1)
        val after = if (position == (((searchSet?.size
                ?: 0) - 1))
        ) null else searchSet?.get(position + 1)
        holder.bind(message, context, position, searchSet?.size, before, after)
    }

    override fun getItemCount(): Int = searchSet?.size ?: 0
}
