/*
 * Shows a nullable list of chat threads in a RecyclerView. Each row gets its own thread along with
 * its position, the list size and its neighbouring threads. A null list counts as empty.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.chat.ChatThread

class ChatThreadAdapter constructor(
  private val searchSet: List<ChatThread>?,
  private val context: RootActivity
) : RecyclerView.Adapter<ChatThreadViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatThreadViewHolder {
    return ChatThreadViewHolder(LayoutInflater.from(parent.context), parent)
  }

  override fun getItemCount(): Int = searchSet?.size ?: 0

  override fun onBindViewHolder(holder: ChatThreadViewHolder, position: Int) {
    // The previous thread is null for the first row and the next is null for the last. For
    // example, with 3 threads, position 0 gets (null, thread 1) and position 2 gets (thread 1,
    // null).
    holder.bind(
      searchSet?.get(position),
      context,
      position,
      searchSet?.size,
      if (position == 0) null else searchSet?.get(position - 1),
      if (position == (searchSet?.size ?: 0) - 1) null else searchSet?.get(position + 1),
    )
  }
}
