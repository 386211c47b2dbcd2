/*
 * A completion callback that takes a list of notification schedules and discards it unread.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.NotificationSchedule

internal object NotificationScheduleIgnoreList : (List<NotificationSchedule>) -> Unit {

    override fun invoke(it: List<NotificationSchedule>) {

    }

}
