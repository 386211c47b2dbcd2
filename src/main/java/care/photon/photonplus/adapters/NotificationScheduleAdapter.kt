/*
 * Feeds notification schedules from a nullable list into a RecyclerView, one row per schedule. A
 * null list yields zero rows. Each row gets the owning NotificationSchedulesFragment, so toggle
 * and tap actions in the row call back into that fragment.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.NotificationSchedulesFragment
import care.photon.photonplus.models.api.responses.NotificationSchedule

class NotificationScheduleAdapter(private val searchSet: List<NotificationSchedule>?, private val context: RootActivity, private val frag: NotificationSchedulesFragment) : RecyclerView.Adapter<NotificationScheduleViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationScheduleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NotificationScheduleViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: NotificationScheduleViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so get stays in range whenever
        // the list is non-null.
        val note: NotificationSchedule? = this.searchSet?.get(position)
        holder.bind(note, this.context, position, this.searchSet?.size, frag)
    }

    override fun getItemCount(): Int = this.searchSet?.size ?: 0
}
