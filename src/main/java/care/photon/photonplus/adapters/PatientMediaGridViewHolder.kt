/*
 * Renders one cell of the patient media grid. A media item becomes an authenticated thumbnail,
 * with a video badge when its type is video, while a null item becomes the add-media cell. Each
 * bind sets every view's visibility and replaces the click listener, because recycled holders keep
 * whatever an earlier bind left.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.MediaResponse
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

class PatientMediaGridViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.cell_patient_media_grid, parent, false)) {
    private val cell = itemView
    private val thumbnail: AppCompatImageView? = itemView.findViewById(R.id.folder_thumbnail)
    private val imageCount: AppCompatTextView? = itemView.findViewById(R.id.image_count)
    private val addMedia: AppCompatImageView? = itemView.findViewById(R.id.add_media)
    private val selectedIndicator: CardView? = itemView.findViewById(R.id.selected_indicator)
    private val thumbnailVideo: AppCompatImageView? = itemView.findViewById(R.id.thumbnail_video)

    fun bind(
        localImage: MediaResponse?,
        context: RootActivity,
        position: Int,
        size: Int? = 0
    ) {
        if(localImage != null) {
            // The thumb=true query asks for the thumbnail, while the click handler below builds
            // the same URL without it to open the full media.
            val imageUrl = "${NetworkingConstants.BASE_URL}/${AppConstants.MEDIA_IMAGE_ROUTE}/${localImage.id}?thumb=true"

            imageCount?.visibility = View.GONE
            thumbnail?.visibility = View.VISIBLE
            thumbnail?.let {
                // The signature keys Glide's cache on the activity's login count, so a thumbnail
                // cached under an earlier login count is fetched again rather than reused.
                Glide.with(it)
                    .load(context.apiToken.authenticateUrl(imageUrl))
                    .signature(ObjectKey(context.currentLoginCount))
                    .into(it)
            }
            addMedia?.visibility = View.GONE

            // Only the video type shows the play overlay; any other or null type hides it.
            if (localImage.type?.value == MediaType.VIDEO.value) {
                thumbnailVideo?.visibility = View.VISIBLE
            } else {
                thumbnailVideo?.visibility = View.GONE
            }
        }

        // The visuals for a media item are set above and its click handling here, while a null
        // item switches to the add-media look and opens the camera or gallery choice.
        if (localImage == null) {
            imageCount?.visibility = View.GONE
            thumbnail?.visibility = View.GONE
            addMedia?.visibility = View.VISIBLE
            cell.setOnClickListener {
                context.openCameraOrGalleryChoice()
            }
            thumbnailVideo?.visibility = View.GONE
        }
        else {
            cell.setOnClickListener {
                val imageUrl = "${NetworkingConstants.BASE_URL}/${AppConstants.MEDIA_IMAGE_ROUTE}/${localImage.id}"
                // A missing media type is passed as 0.
                context.loadAttachment(localImage.type?.value ?: 0, context.apiToken.authenticateUrl(imageUrl))
            }
        }
    }
}
