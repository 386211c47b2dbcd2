/*
 * Binds one row of a user search list, choosing corner shapes, a divider and a group title so that
 * consecutive rows with the same groupName form one visual block. The adapter passes the item with
 * its previous and next neighbours and the list size, and bind compares group names to decide the
 * row's place in its block. Tapping the row hands the item to the SearchInterface. The avatar is
 * loaded with Glide from a URL built from the user ID, with a signature keyed on the activity's
 * currentLoginCount, so a change in that count makes Glide treat it as a new cache entry.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.chat.ChatUser
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.SearchInterface

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

import de.hdodenhof.circleimageview.CircleImageView

class ChatUserSearchViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_user_search, parent, false)) {

    private val cell: View? = itemView
    private val indicator: View? = itemView.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout? = itemView.findViewById(R.id.cell_bg)

    private val title: AppCompatTextView? = itemView.findViewById(R.id.title)
    private val name: AppCompatTextView? = itemView.findViewById(R.id.name)

    private val breaker: View? = itemView.findViewById(R.id.breaker)
    private val avatar: CircleImageView? = itemView.findViewById(R.id.avatar)

    private val call: AppCompatImageView? = itemView.findViewById(R.id.call)


    /**
     * Classifies the row as single, top, middle or bottom of its group by comparing groupName with
     * the neighbours. For example, previous "A", item "A", next "B" gives a bottom row with the
     * title hidden. The size parameter only forces the single layout when it equals 1.
     */
    fun bind(item: ChatUser?,
             context: RootActivity,
    position: Int,
    size: Int? = 0,
    prevItem: ChatUser?,
    nextItem: ChatUser?,
    iface: SearchInterface) {

        // Cell backgrounds depend on the item's position within its group (single, top, middle, bottom)
        if(size==1){
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE

            title?.visibility = View.VISIBLE
            title?.text = item?.groupName

        }else {
            // A row starts a group when there is no previous item or the previous group name
            // differs.
            if (prevItem == null || prevItem?.groupName != item?.groupName) {
                // Only a following row with the same group name makes this a top row; otherwise
                // the group has one row and uses the single shapes.
                if (nextItem != null && nextItem?.groupName == item?.groupName) {


                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                    // The breaker shows only on top and middle rows, acting as a divider before
                    // the next row of the same group.
                    breaker?.visibility = View.VISIBLE

                    title?.visibility = View.VISIBLE
                    title?.text = item?.groupName

                } else {


                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                    breaker?.visibility = View.GONE

                    title?.visibility = View.VISIBLE

                    title?.text = item?.groupName
                }



            } else if (prevItem?.groupName == item?.groupName){
                if (nextItem != null && nextItem?.groupName == item?.groupName) {
                    indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                    breaker?.visibility = View.VISIBLE

                    // Only the first row of a group shows the group title.
                    title?.visibility = View.GONE
                } else {
                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                    breaker?.visibility = View.GONE

                    title?.visibility = View.GONE
                }
            }
        }

        // The call icon is hidden on every bind in this search list.
        call?.visibility = View.GONE
        // The listener is set again on each bind so it captures the item now shown. The !! throws
        // if the row was bound with a null item.
        cell?.setOnClickListener{
            iface.itemSelected(item!!)


        }

        avatar?.let {
            val url = NetworkingConstants.BASE_URL + "/" + AppConstants.USER_IMAGE_ROUTE + "/" +item?.userID
            // The login-count signature makes Glide treat the same URL as a new cache entry
            // whenever that count changes.
            Glide.with(it).load(url).signature(ObjectKey(context.currentLoginCount)).into(it)
        }

        name?.text = item?.fullName

    }

}
