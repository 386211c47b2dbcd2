/*
 * Shows the selected chat attachments in a RecyclerView. They are kept in a map from Uri to a pair
 * of media type and data. Each row is matched to a map entry by its position in the map's
 * iteration order.
 */
package care.photon.photonplus.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.util.SearchInterface

class ChatAttachmentAdapter constructor(private val searchSet: Map<Uri, Pair<Int, String>>?, private val context: RootActivity, private val iface: SearchInterface) :
    RecyclerView.Adapter<ChatAttachmentViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatAttachmentViewHolder {
    return ChatAttachmentViewHolder(LayoutInflater.from(parent.context), parent)
  }

  override fun getItemCount(): Int = searchSet?.size ?: 0

  override fun onBindViewHolder(holder: ChatAttachmentViewHolder, position: Int) {
    // Values and keys are each turned into lists on every bind and read at the same position. This
    // pairs each value with its own Uri, since both views iterate in the same order. The holder
    // also receives the total count and the SearchInterface.
    holder.bind(searchSet?.values?.toList()?.get(position), context, position, searchSet?.size, iface, searchSet?.keys?.toList()?.get(position))
  }

}
