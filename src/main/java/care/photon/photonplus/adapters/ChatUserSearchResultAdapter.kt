/*
 * Feeds a nullable list of chat users into ChatUserSearchViewHolder cells. Each holder gets its
 * neighbours, the list size and the search callback so it can style itself by position; a null
 * list shows as empty.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.chat.ChatUser
import care.photon.photonplus.util.SearchInterface

class ChatUserSearchResultAdapter(private val searchSet: List<ChatUser>?, private val context: RootActivity,
                                  private val iface: SearchInterface
) : RecyclerView.Adapter<ChatUserSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatUserSearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChatUserSearchViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ChatUserSearchViewHolder, position: Int) {
        val item = searchSet?.get(position)
        val prev = if (position == 0) {
            null
        } else {
            searchSet?.get(position - 1)
        }
        // The last index is size - 1, or 0 when the list is null, and there next is null, just as
        // prev is null at position 0. An empty list never reaches this point, because getItemCount
        // returns 0.
        val next = if (position == (searchSet?.size?.minus(1) ?: 0)) {
            null
        } else {
            searchSet?.get(position + 1)
        }

        holder.bind(item, context, position, searchSet?.size, prev, next, iface)
    }

    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }
}
