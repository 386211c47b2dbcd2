/*
 * Binds one chat message row: the sender's avatar and name, the message text or an attachment
 * thumbnail, and a date label. Messages whose userID matches the current user get an extra
 * background and a Read or Sent label, while others show a recency string. Attachments are fetched
 * through the activity's apiToken: the thumbnail URL goes through authenticateChatUrl, and the
 * full attachment URL goes through authenticateUrl and is passed to loadAttachment on tap. Every
 * branch sets the visibility of the views it affects, because recycled holders keep the state of
 * their previous message.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.chat.ChatMessage
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.quickFormatDate
import care.photon.photonplus.util.toRecencyString

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

import de.hdodenhof.circleimageview.CircleImageView

class ChatViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_chat, parent, false)) {

    private val cell: View? = itemView
    private val avatar: CircleImageView? = itemView.findViewById(R.id.avatar)

    private val senderName: AppCompatTextView? = itemView.findViewById(R.id.sender_name)
    private val senderText: AppCompatTextView? = itemView.findViewById(R.id.sender_text)

    private val dateLabel: AppCompatTextView? = itemView.findViewById(R.id.date)

    private val meBackground: View? = itemView.findViewById(R.id.me_background)

    private val attachmentThumbnail: AppCompatImageView? = itemView.findViewById(R.id.attachment_thumbnail)
    private val attachmentThumbnailPlay: AppCompatImageView? = itemView.findViewById(R.id.thumbnail_video)


    fun bind(item: ChatMessage?, context: RootActivity) {
        avatar?.let {
            // The avatar URL is the base URL, the user image route and the userID, joined by
            // slashes. The login-count signature makes Glide reload it when that count changes.
            Glide.with(it).load(NetworkingConstants.BASE_URL + "/" + AppConstants.USER_IMAGE_ROUTE + "/"+item?.userID).signature(ObjectKey(context.currentLoginCount)).into(it)
        }
        senderName?.text = item?.name
        senderText?.text = item?.message

        // Messages from the current user show their read/sent state
        if(item?.userID == context.currentUser?.userId){

            // The extra background marks the current user's own messages.
            meBackground?.visibility = View.VISIBLE

            // A read time takes precedence over the sent time. When both are null, the label is
            // cleared.
            if(item?.dateReceived != null){
                dateLabel?.text = String.format("Read %s",item?.dateReceived?.quickFormatDate())
            }else{
                if(item?.dateCreated != null){
                    dateLabel?.text = String.format("Sent %s",item?.dateCreated?.quickFormatDate())
                }else{
                    dateLabel?.text = null
                }
            }

        }else{
            meBackground?.visibility = View.GONE
            // Other users' messages show only a relative time from dateCreated, with no read
            // state.
            dateLabel?.text = item?.dateCreated?.toRecencyString()
        }

        // A missing type ID counts as 0, so null or non-positive IDs fall into the text-only
        // branch.
        val attachmentId = item?.attachmentTypeID?:0
        if(attachmentId > 0) {

            // The thumbnail and the full attachment share the path
            // /images/attachment/{messageID}/. Only the thumbnail adds the thumb=true query.
            val imageUrl = NetworkingConstants.BASE_URL + "/images/attachment/" + item?.messageID+"/?thumb=true"
            val url = NetworkingConstants.BASE_URL + "/images/attachment/" + item?.messageID+"/"

            attachmentThumbnail?.visibility = View.VISIBLE
            attachmentThumbnail?.let {
                Glide.with(it)
                        .load(context.apiToken.authenticateChatUrl(imageUrl))
                        .signature(ObjectKey(context.currentLoginCount))
                        .into(it)
            }

            // Only the PHOTO and VIDEO values set the play overlay; any other positive type leaves
            // its visibility as it was.
            when (item?.attachmentTypeID) {
                MediaType.PHOTO.value -> {
                    attachmentThumbnailPlay?.visibility = View.GONE
                }
                MediaType.VIDEO.value -> {
                    attachmentThumbnailPlay?.visibility = View.VISIBLE
                }
            }
            // The thumbnail is GONE in the text branch, so the click listener only matters for
            // rows bound here. The type ID is passed so the activity can choose how to open the
            // authenticated full URL.
            attachmentThumbnail?.setOnClickListener {
                context.loadAttachment(item?.attachmentTypeID?:0,context.apiToken.authenticateUrl(url))
            }

            // An attachment replaces the message text in the row.
            senderText?.visibility = View.GONE

        }else{
            // All three views are reset for text messages, since a recycled holder may still show
            // an earlier attachment.
            attachmentThumbnail?.visibility = View.GONE
            senderText?.visibility = View.VISIBLE
            attachmentThumbnailPlay?.visibility = View.GONE
        }
    }
}
