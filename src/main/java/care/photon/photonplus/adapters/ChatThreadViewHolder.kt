/*
 * Binds one chat thread to a list cell and groups neighbouring threads that share the same unread
 * state into one rounded card. The adapter passes in the previous and next threads. bind compares
 * the item with them to choose a single, top, middle or bottom background, whether the divider
 * shows, and whether an Unread or Read section header appears. It then fills the title, preview
 * text and date, tints the indicator by badge count, loads one or two avatars with Glide, and sets
 * a click that opens the thread detail.
 */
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.chat.ChatThread
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.toRecencyString

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Inflates cell_patient_thread with attachToRoot false, because RecyclerView attaches the view to
 * the parent itself.
 */
class ChatThreadViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_thread, parent, false)) {

    private val cell: View? = itemView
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
     * lastItem and nextItem are the neighbouring threads, null at the ends of the list; size
     * defaults to 0, and a null size skips the last-position test. Every branch sets the
     * background, the divider and the header visibility, because holders are recycled and would
     * otherwise keep an earlier cell's state.
     */
    fun bind(item: ChatThread?, context: RootActivity, position: Int, size: Int? = 0, lastItem: ChatThread? = null, nextItem: ChatThread? = null) {
        // A list with one thread draws that thread as a standalone card.
        if(size == 1)
        {
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.isVisible = false
            if(item?.unread == true)
            {
                title?.isVisible = true
                title?.text = context.getString(R.string.unread)
            }
            else
            {
                title?.isVisible = false
            }
        }
        else if(position == 0 || item?.unread != lastItem?.unread)
        {
            // This is the start of a group. If the next thread's unread state also differs, the
            // group holds only this item; a missing next thread gives null, which differs from
            // true or false.
            if(item?.unread != nextItem?.unread) {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                breaker?.isVisible = false
            }
            else
            {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                breaker?.isVisible = true
            }
            // The header reads Unread for an unread group, and Read only where a read group
            // follows an unread one, so a read thread at position 0 gets no header. For example,
            // with unread states [true, true, false], position 0 gets top plus Unread, position 1
            // gets bottom, and position 2 gets single plus Read.
            if(item?.unread == true)
            {
                title?.isVisible = true
                title?.text = context.getString(R.string.unread)
            }
            else if(item?.unread != lastItem?.unread && lastItem != null)
            {
                if(item?.unread == false)
                {
                    title?.isVisible = true
                    title?.text = context.getString(R.string.read)
                }
                else{
                    title?.isVisible = false
                }
            }
            else
            {
                title?.isVisible = false
            }
        }
        else if(size != null && position == size - 1 || item?.unread != nextItem?.unread)
        {
            // && binds tighter than ||, so this branch runs at the last position (when size is
            // known) or when the next thread's unread state differs; either case ends the group.
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
            breaker?.isVisible = false
            if(item?.badgeNumber == 0 && lastItem?.badgeNumber != 0)
            {
                title?.isVisible = true
                title?.text = context.getString(R.string.unread)
            }
            else
            {
                title?.isVisible = false
            }
        }
        else{
            // Inside a group, the cell gets the middle shape with the divider showing and no
            // header.
            indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
            breaker?.isVisible = true
            title?.isVisible = false
        }

        // Resolves the theme's neutral indicator attribute with resolveRefs true, and reads data
        // as the colour for threads with no badge.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.indicatorNeutral, typedValue, true)
        val color = typedValue.data

        // A positive badge count tints the indicator with the indicator colour; a zero or null
        // count uses the neutral theme colour.
        if((item?.badgeNumber ?: 0) > 0) {
            indicator?.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(
                context, R.color.indicator)))
        }
        else
        {
            indicator?.setBackgroundTintList(ColorStateList.valueOf(color))
        }
        messageTitle?.text = item?.generateTitle()
        // An attachment type above zero shows the generic attachment label instead of the message
        // text; a null type counts as no attachment.
        messageText?.text = if((item?.latestMessage?.attachmentTypeID ?: 0) > 0) {context.getString(R.string.attachment)} else {item?.latestMessage?.message}
        messageDate?.text = item?.latestMessage?.dateCreated?.let { toRecencyString(it) }
        // userID is compared as a string, so the current user's id is converted to a string before
        // matching.
        val array = item?.members?.filter {
            it.userID == context.currentUser?.userId?.toString()
        }
        // Member count, less one if the current user is among the members
        val length = item?.members?.size?.minus(if (array?.size == 0) 0 else 1) ?: 0
        // For example, three members including the current user give a length of 2 and the
        // two-avatar layout, while two members including them give 1 and a single avatar.
        if (length > 1) {
            multiViews?.isVisible = true
            messageAvatarSingle?.isVisible = false
            messageAvatarSingleBG?.isVisible = false
            // The two avatars come from the first two entries of the full member list; each URL is
            // the base URL, the user image route and the userID.
            val avatar0Path =
                "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${item?.members?.first()?.userID}"
            val avatar1Path =
                "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${item?.members?.get(1)?.userID}"
            // ObjectKey(currentLoginCount) becomes part of Glide's cache key, so an image cached
            // under a different login count is fetched again instead of reused.
            multi1Avatar?.let {
                Glide.with(it).load(avatar0Path).signature(
                    ObjectKey(context.currentLoginCount)).into(
                    it)
            }
            multi2Avatar?.let {
                Glide.with(it).load(avatar1Path).signature(
                    ObjectKey(context.currentLoginCount)).into(
                    it)
            }
        } else {
            multiViews?.isVisible = false
            messageAvatarSingle?.isVisible = true
            messageAvatarSingleBG?.isVisible = true
            messageAvatarSingle?.let {
                val dynamicURL =
                    "${NetworkingConstants.BASE_URL}/${AppConstants.USER_IMAGE_ROUTE}/${item?.members?.first()?.userID}"
                Glide.with(it).load(dynamicURL).signature(
                    ObjectKey(context.currentLoginCount)).into(
                    it)
            }
        }

        // Each bind replaces the earlier listener and captures this item, which is serialized into
        // the bundle under "thread" for the detail screen.
        cell?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("thread", item)
            context.navigate(R.id.action_chatFragment_to_chatDetailFragment, bundle)
        }
    }
}
