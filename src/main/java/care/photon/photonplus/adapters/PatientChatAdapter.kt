/*
 * Adapter that shows a list of chat messages, creating one PatientChatViewHolder per row and
 * handing it the message at that position together with the activity.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.beans.Message

class PatientChatAdapter(searchSet: List<Message>?, context: RootActivity): RecyclerView.Adapter<PatientChatViewHolder>() {
    private val searchSet: List<Message>?
    private val context: RootActivity

    init {
        this.searchSet = searchSet
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Return a new holder instance
        return PatientChatViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: PatientChatViewHolder, position: Int) {
        // position is bounded by getItemCount, so it stays inside searchSet whenever the list is
        // non-null.
        val item: Message? = searchSet?.get(position)
        holder.bind(item, context)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created or bound.
        return searchSet?.size ?: 0
    }
}
