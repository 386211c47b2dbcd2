package care.photon.photonplus.adapters

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.MessageThreadResponse
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.capitalizeEachWord

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Binds one message thread row. Rows are grouped into rounded blocks by their unread flag, with a
 * header shown above each block.
 */
class PatientThreadViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_thread, parent, false)) {

    private val cell: View? = itemView
    /**
     * findViewById returns null for an id missing from the layout, so every view is used through
     * safe calls.
     */
    private val indicator: View? = itemView.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout? = itemView.findViewById(R.id.cell_bg)
    private val messageAvatarSingleBG: CircleImageView? = itemView.findViewById(R.id.avatar_outline)
    private val multiViews: ConstraintLayout? = itemView.findViewById(R.id.multi_avatar)
    private val multi1Avatar: CircleImageView? = itemView.findViewById(R.id.multi1_avatar)
    private val multi2Avatar: CircleImageView? = itemView.findViewById(R.id.multi2_avatar)
    private val messageTitle: AppCompatTextView? = itemView.findViewById(R.id.message_title)
    private val messageText: AppCompatTextView? = itemView.findViewById(R.id.message_text)
    private val messageDate: AppCompatTextView? = itemView.findViewById(R.id.message_date)
    private val title: AppCompatTextView? = itemView.findViewById(R.id.group_title)
    private val messageAvatarSingle: CircleImageView? = itemView.findViewById(R.id.avatar)
    private val breaker: View? = itemView.findViewById(R.id.breaker)
    /**
     * lastItem and nextItem are the rows before and after item, and the shape comes from comparing
     * their unread flags. Every branch sets breaker and title visibility because a recycled holder
     * would otherwise keep the previous row's state.
     */
    fun bind(item: MessageThreadResponse?, context: RootActivity, position: Int, size: Int? = 0, lastItem: MessageThreadResponse? = null, nextItem: MessageThreadResponse? = null) {
        // A lone row has no neighbours, so it is handled before any comparison with lastItem or
        // nextItem.
        if (size == 1) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
            if (item?.getUnread() == true) {
                title?.text = context.getString(R.string.unread)
                title?.visibility = View.VISIBLE
            } else {
                title?.visibility = View.GONE
            }
        } else if (position == 0 || item?.getUnread() != lastItem?.getUnread()) {
            // The block is one row long when the next row's flag also differs. A null nextItem
            // counts as different whenever unread is non-null.
            if (item?.getUnread() != nextItem?.getUnread()) {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                breaker?.visibility = View.GONE
            } else {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                breaker?.visibility = View.VISIBLE
            }
            if (item?.getUnread() == true) {
                title?.text = context.getString(R.string.unread)
                title?.visibility = View.VISIBLE
            } else if (item?.getUnread() != lastItem?.getUnread() && lastItem != null) {
                if (item?.getUnread() == false) {
                    title?.text = context.getString(R.string.read)
                    title?.visibility = View.VISIBLE
                } else {
                    title?.visibility = View.GONE
                }
            } else {
                title?.visibility = View.GONE
            }
        } else if (size == position + 1 || item?.getUnread() != nextItem?.getUnread()) {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
            breaker?.visibility = View.GONE
            if (item?.badgeNumber == 0 && lastItem?.badgeNumber != 0) {
                title?.visibility = View.VISIBLE
                title?.text = context.getString(R.string.unread)
            } else {
                title?.visibility = View.GONE
            }
        } else {
            indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            breaker?.visibility = View.VISIBLE
            title?.visibility = View.GONE
        }
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.indicatorNeutral, typedValue, true)
        val indicatorNeutralColor = typedValue.data
        // A null badgeNumber counts as zero and gets the neutral theme tint.
        if ((item?.badgeNumber ?: 0) > 0) {
            indicator?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.indicator))
        } else {
            indicator?.backgroundTintList = ColorStateList.valueOf(indicatorNeutralColor)
        }
        messageTitle?.text = item?.title?.capitalizeEachWord()
        // A null or blank message shows the attachment placeholder too, so the line is never left
        // empty.
        messageText?.text = if (item?.hasMedia == true) "(Attachment)" else
            if (item?.message.isNullOrBlank()) "(Attachment)" else item?.message
        messageDate?.text = item?.getDuration()
        val users = item?.users
        val otherUsers = users?.filter { it.userId != context.currentUser?.userId }
        // Only the current user's own entry is subtracted. For example, three users including the
        // current one give userLessMe 2, which selects the two-avatar layout.
        val userExcluded = users?.any { it.userId == context.currentUser?.userId } == true
        val userCount = users?.size ?: 0

        val userLessMe = userCount - if (userExcluded) {
            1
        } else {
            0
        }
        if (userLessMe > 1) {
            multiViews?.visibility = View.VISIBLE
            messageAvatarSingle?.visibility = View.GONE
            messageAvatarSingleBG?.visibility = View.GONE
            // The two avatars are the first two users other than the current user.
            val user1ImageUrl =
                "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${otherUsers?.first()?.userId}"
            val user2ImageUrl= "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${otherUsers?.get(1)?.userId}"
            // Keying the cache on currentLoginCount makes Glide fetch avatars again after a new
            // login instead of reusing cached images for the same URL.
            multi1Avatar?.let {
                Glide.with(it)
                    .load(user1ImageUrl)
                    .signature(ObjectKey(context.currentLoginCount)) // pass your cacheInvalidator value
                    .into(it)
            }
            multi2Avatar?.let {
                Glide.with(it)
                    .load(user2ImageUrl)
                    .signature(ObjectKey(context.currentLoginCount)) // pass your cacheInvalidator value
                    .into(it)
            }
        } else {
            multiViews?.visibility = View.GONE
            messageAvatarSingle?.visibility = View.VISIBLE
            messageAvatarSingleBG?.visibility = View.VISIBLE
            messageAvatarSingle?.let {
                val imageUrl= "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${(otherUsers?.firstOrNull() ?: users?.first())?.userId}"
                Glide.with(it)
                    .load(imageUrl)
                    .signature(ObjectKey(context.currentLoginCount)) // pass your cacheInvalidator value
                    .into(it)
            }
        }
        // The listener is replaced on every bind, so a recycled row opens the thread it now shows.
        // The item is passed as a Parcelable under "patient_thread".
        cell?.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("patient_thread", item)
            context.navigate(
                R.id.action_patientHomeFragment_to_patientChatDetailFragment,
                bundle
            )
        }
    }
}
