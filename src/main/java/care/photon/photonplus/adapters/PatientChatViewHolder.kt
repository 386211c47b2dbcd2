/*
 * Binds one chat message row: it loads the sender's avatar, sets name and text, and chooses a
 * status label or a recency label depending on whether the current user sent the message. Messages
 * with a positive attachment type show an authenticated thumbnail instead of the text, with a play
 * icon for videos, and open the full attachment through the activity when tapped. Visibilities are
 * set on each bind so they follow the message now shown rather than the one the reused row held
 * before.
 */
package care.photon.photonplus.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.beans.Message
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.quickFormatDate
import care.photon.photonplus.util.toRecencyString

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

import de.hdodenhof.circleimageview.CircleImageView

class PatientChatViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_chat, parent, false)) {

    private val cell: View
    private val avatar: CircleImageView?
    private val senderName: AppCompatTextView?
    private val senderText: AppCompatTextView?
    private val dateLabel: AppCompatTextView?
    private val meBackground: View?
    private val attachmentThumbnail : AppCompatImageView?
    private val attachmentThumbnailPlay : AppCompatImageView?

    init {
        cell = itemView
        avatar = itemView.findViewById(R.id.avatar)
        senderName = itemView.findViewById(R.id.sender_name)
        senderText = itemView.findViewById(R.id.sender_text)
        dateLabel = itemView.findViewById(R.id.date)
        meBackground = itemView.findViewById(R.id.me_background)
        attachmentThumbnail = itemView.findViewById(R.id.attachment_thumbnail)
        attachmentThumbnailPlay = itemView.findViewById(R.id.thumbnail_video)
    }

    /**
     * SetTextI18n is suppressed because the status labels join fixed English words with a
     * formatted date.
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: Message?, context: RootActivity) {

        // The current login count is the Glide cache signature, so images cached under an earlier
        // login count are not reused once it changes.
        avatar?.let {
            Glide.with(it)
                    .load(item?.avatarUrl)
                    .signature(ObjectKey(context.getCurrentLoginCount()))
                    .into(it)
        }

        senderName?.text = item?.userName
        senderText?.text = item?.messageText

//        Adjust for time
        if (item?.userId == context.currentUser?.userId) {
//            This is a message that we wrote
            meBackground?.visibility = View.VISIBLE
            // For our own messages the most advanced state wins: confirmed before read before
            // sent, and no label when none of the three dates is set.
            if (item?.dateConfirmed !== null) {
                dateLabel?.text = "Confirmed ${item.dateConfirmed?.quickFormatDate()}"
            } else if (item?.dateReceived !== null) {
                dateLabel?.text = "Read ${item.dateReceived?.quickFormatDate()}"
            } else if (item?.dateSent !== null) {
                dateLabel?.text = "Sent ${item.dateSent?.quickFormatDate()}"
            } else {
                dateLabel?.text = null
            }
        } else {
//            This is a message that we received
            meBackground?.visibility = View.GONE
            // Received messages only show how recent the send time is, and no label when dateSent
            // is null.
            dateLabel?.text = item?.dateSent?.toRecencyString()
        }

        // Elvis binds tighter than >, so this reads (value ?: 0) > 0; a missing type or a value of
        // 0 or less is treated as a plain text message.
        if (item?.attachmentType?.value ?: 0 > 0) {
            // Both URLs use the same media route and attachment id, the thumbnail one adding
            // thumb=true, and each goes through apiToken.authenticateUrl before it is loaded.
            val thumbUrl = "${NetworkingConstants.BASE_URL}/${AppConstants.MEDIA_IMAGE_ROUTE}/${item?.attachmentId}?thumb=true"
            val fullUrl = "${NetworkingConstants.BASE_URL}/${AppConstants.MEDIA_IMAGE_ROUTE}/${item?.attachmentId}"
            attachmentThumbnail?.visibility = View.VISIBLE
            attachmentThumbnail?.let {
                Glide.with(it)
                    .load(context.apiToken.authenticateUrl(thumbUrl))
                    .signature(ObjectKey(context.getCurrentLoginCount()))
                    .into(it)
            }
            // Photos hide the play overlay and videos show it; any other positive type leaves the
            // overlay as it already was.
            if (item?.attachmentType?.value == MediaType.PHOTO.value) {
                attachmentThumbnailPlay?.visibility = View.GONE
            } else if (item?.attachmentType?.value == MediaType.VIDEO.value) {
                attachmentThumbnailPlay?.visibility = View.VISIBLE
            }
            // On tap, a null type is passed as 0, and the full-size authenticated URL is opened
            // rather than the thumbnail.
            attachmentThumbnail?.setOnClickListener { context.loadAttachment(item?.attachmentType?.value ?: 0, context.apiToken.authenticateUrl(fullUrl)) }
            senderText?.visibility = View.GONE
        } else {
            // Text-only messages hide both attachment views and show the text again, undoing what
            // an earlier attachment row set on this reused holder.
            attachmentThumbnail?.visibility = View.GONE
            attachmentThumbnailPlay?.visibility = View.GONE
            senderText?.visibility = View.VISIBLE
        }

    }
}
