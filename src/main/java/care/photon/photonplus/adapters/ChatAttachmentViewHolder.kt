/*
 * Binds one attachment cell. It loads a thumbnail into the image view with Glide and makes a tap
 * on the cell report a deselection through SearchInterface. For a video, the thumbnail comes from
 * getMediaThumbnail on the Uri. For a photo, the pair's string is Base64-decoded into bytes that
 * Glide loads. Views are looked up once, when the holder is built, and reused on every bind.
 */
package care.photon.photonplus.adapters

import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.getMediaThumbnail

import com.bumptech.glide.Glide

class ChatAttachmentViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_attachment_holder, parent, false)) {

  private var cell: View? = itemView
  private var thumbnail: AppCompatImageView? = itemView.findViewById(R.id.folder_thumbnail)
  private var imageCount: AppCompatTextView? = itemView.findViewById(R.id.image_count)
  private var selectedIndicator: CardView? = itemView.findViewById(R.id.selected_indicator)

  fun bind(image: Pair<Int, String>?, context: RootActivity, position: Int, imageCount: Int? = 0, iface: SearchInterface, imageUri: Uri?) {

    thumbnail?.let {
      // A null pair, or a type other than VIDEO or PHOTO, matches no branch, so no load is
      // started.
      when (image?.first) {
        MediaType.VIDEO.value ->
          Glide.with(it)
            .asBitmap()
            .load(imageUri?.let { it1 -> getMediaThumbnail(it1, context) })
            .into(it)

        MediaType.PHOTO.value -> {
          val imageBytes = Base64.decode(image?.second, Base64.DEFAULT)
          Glide.with(it)
            .asBitmap()
            .load(imageBytes)
            .into(it)
        }
      }
    }

    // The listener captures this bind's position, so it is set again on every bind of a recycled
    // holder.
    cell?.setOnClickListener {
      iface.itemDeselected(position)
    }
  }

}
