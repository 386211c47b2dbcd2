/*
 * Binds one user search result row. It shows the unavailable mark when statusText is set, and it
 * styles the row from its neighbours: consecutive rows with the same groupName are drawn as one
 * rounded stack with a single title. It also wires the dial button and the row click, then loads
 * the avatar and username. The caller must pass the prevItem and nextItem that sit next to this
 * item in the same ordered list, or the stack shapes will not line up.
 */
package care.photon.photonplus.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.util.SearchInterface

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.snackbar.Snackbar

import de.hdodenhof.circleimageview.CircleImageView

class UserSearchViewHolder internal constructor(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_user_search, parent, false)) {

    private val cell: View = itemView
    /**
     * Each lookup may return null if the layout lacks that id, and every use goes through ?., so a
     * missing view is simply skipped.
     */
    private val indicator: View? = itemView.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout? = itemView.findViewById(R.id.cell_bg)
    private val title: AppCompatTextView? = itemView.findViewById(R.id.title)
    private val name: AppCompatTextView? = itemView.findViewById(R.id.name)
    private val breaker: View? = itemView.findViewById(R.id.breaker)
    private val avatar: CircleImageView? = itemView.findViewById(R.id.avatar)
    private val call: View? = itemView.findViewById(R.id.call)
    private val unavailable: View? = itemView.findViewById(R.id.unavailable)

    /**
     * size is only compared with 1; both null and the default 0 fall through to the neighbour
     * comparison below.
     */
    fun bind(item: SpecialtyUser?, context: RootActivity, position: Int, size: Int? = 0, prevItem: SpecialtyUser?, nextItem: SpecialtyUser?, iface: SearchInterface) {

        //Unavailable indicator
        if(!item?.statusText.isNullOrEmpty()) unavailable?.visibility = View.VISIBLE
        else unavailable?.visibility = View.GONE

        //Table Styling
        if (size == 1) {
            // A list with one row gets fully rounded corners, a visible group title and no
            // divider.
            indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)

            cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
            breaker?.visibility = View.GONE
            title?.visibility = View.VISIBLE
            title?.text = item?.groupName
        } else {
            // This row starts a group when there is no previous row or the previous row's group
            // differs. For groups A, A, B: row 0 has no previous row and its next row is A, so it
            // is a top; row 2 has previous A, which differs from B, and no next row, so it is
            // single.
            if (prevItem == null || prevItem.groupName != item?.groupName) {

                if (nextItem != null && nextItem.groupName == item?.groupName) {
                    // top of stack
                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                    // The breaker is shown only on rows that are followed by another row of the
                    // same group.
                    breaker?.visibility = View.VISIBLE
                    title?.visibility = View.VISIBLE
                    title?.text = item?.groupName
                } else {
                    // single
                    indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)

                    cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                    breaker?.visibility = View.GONE
                    title?.visibility = View.VISIBLE
                    title?.text = item?.groupName
                }
            } else {
                // For A, A, A, row 1 continues the group and so does its next row, so it is a
                // middle; for A, A, B, row 1 has a next row of another group, so it is a bottom.
                if (prevItem.groupName == item?.groupName) {

                    if (nextItem != null && nextItem.groupName == item?.groupName) {
                        // middle of stack
                        indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                        cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                        breaker?.visibility = View.VISIBLE

                        // Continuation rows hide the title so the group name appears once, at the
                        // top of each stack.
                        title?.visibility = View.GONE
                    } else {
                        // bottom of stack
                        indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)

                        cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                        breaker?.visibility = View.GONE
                        title?.visibility = View.GONE
                    }
                }
            }
        }

        //Call button
        call?.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${item?.phone}")
            context.startActivity(intent)
        }

        //Cell click
        cell.setOnClickListener {
            // A null or empty statusText makes the row selectable, matching the hidden
            // unavailable mark.
            if(item != null && item.statusText.isNullOrEmpty()) {
                // Only an available, non-null item is passed on to the search interface.
                iface.itemSelected(item)
            }
            else run {
                // An unavailable or null item shows its statusText, or the fallback text, instead
                // of being selected.
                Snackbar.make(
                    it,
                    item?.statusText ?: "This user is unavailable.",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }



        //Image
        avatar?.let{
            // The signature keys Glide's cache on currentLoginCount, so cached avatars are fetched
            // again once that count changes.
            Glide.with(it).load(item?.getUserAvatar(context))
                .signature(ObjectKey(context.currentLoginCount))
                .into(it)
        }
        name?.text = item?.username
    }

}
