/*
 * Shows a notification schedule as a single rounded row: a start-end time range, an enabled switch
 * and a tap target. Toggling the switch calls the fragment's setScheduleEnabled, and tapping the
 * row calls editSchedule.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.NotificationSchedulesFragment
import care.photon.photonplus.models.api.responses.NotificationSchedule
import java.text.SimpleDateFormat
import java.util.TimeZone

class NotificationScheduleViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_notification_schedule, parent, false)) {

    private val cell: View? = this.itemView
    private val indicator: View? = this.itemView.findViewById(R.id.status_indicator)
    private val cellBG: ConstraintLayout? = this.itemView.findViewById(R.id.cell_bg)
    private val breaker: View? = this.itemView.findViewById(R.id.breaker)
    private val title: AppCompatTextView? = this.itemView.findViewById(R.id.title)
    private val singleValue: SwitchCompat? = this.itemView.findViewById(R.id.toggle)
    private val chevron: AppCompatImageView? = this.itemView.findViewById(R.id.chevron)
    /**
     * Reads timestamps with no zone suffix. The output pattern is 12-hour with a marker, e.g.
     * 14:30:00 becomes "02:30PM".
     */
    var dateParse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    var timeSdf = SimpleDateFormat("hh:mma")


    fun bind(item: NotificationSchedule?, context: RootActivity, position: Int, size: Int? = 0, frag: NotificationSchedulesFragment) {
        // Times are parsed as Chicago time, while timeSdf formats in the device's default zone, so
        // the shown range follows the device zone.
        dateParse.timeZone = TimeZone.getTimeZone("America/Chicago")
        this.indicator?.let { it.setBackgroundResource(R.drawable.rounded_indicator_bg_single) }
        this.cellBG?.let { it.setBackgroundResource(R.drawable.rounded_cell_bg_single) }
        this.breaker?.let { it.isVisible = false }
        this.singleValue?.let {
            // The old listener is cleared before isChecked is set, so setting the state in code
            // does not report a change for the item this holder showed before.
            it.setOnCheckedChangeListener(null)
            it.isChecked = item?.enabled ?: false
        }
        this.title?.let {
            it.text = "%s - %s".format(timeSdf.format(dateParse.parse(item?.startTime)), timeSdf.format(dateParse.parse(item?.endTime)))
        }
        this.singleValue?.setOnCheckedChangeListener { _, isChecked ->
            if (item != null) {
                // Only a real change from the stored value reaches the fragment, which avoids a
                // redundant update.
                if (isChecked != item.enabled) {
                    frag.setScheduleEnabled(item, isChecked)
                }
            } else {
                // With a null item there is nothing to compare, so every toggle is passed on.
                frag.setScheduleEnabled(item, isChecked)
            }

        }

        this.cell?.let { cell ->
            cell.setOnClickListener {
                frag.editSchedule(item)
            }
        }
    }
}
