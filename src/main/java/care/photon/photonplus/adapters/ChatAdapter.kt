/*
 * Shows a nullable list of ChatMessage items in a RecyclerView. Each row is a ChatViewHolder,
 * bound with its message and the RootActivity. A null list counts as empty, so no rows are drawn.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.chat.ChatMessage

class ChatAdapter constructor(private val searchSet: List<ChatMessage>?, private val context: RootActivity) :
    RecyclerView.Adapter<ChatViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
    return ChatViewHolder(LayoutInflater.from(parent.context), parent)
  }

  override fun getItemCount(): Int = searchSet?.size ?: 0

  override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
    // RecyclerView only asks for positions below getItemCount, so this get is called only when the
    // list is not null.
    holder.bind(searchSet?.get(position), context)
  }

}
