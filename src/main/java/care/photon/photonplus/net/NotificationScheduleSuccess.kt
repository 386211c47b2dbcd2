/*
 * When run, walks the response's JSON payload element by element, converts each element into a
 * NotificationSchedule, and passes the resulting list to onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.NotificationSchedule
import care.photon.photonplus.net.api.ApiResponse

internal class NotificationScheduleSuccess(
        private val onComplete: (List<NotificationSchedule>) -> Unit,
        private val response: ApiResponse
) : () -> Unit {
    override fun invoke() {
        return onComplete(
                response._data!!.map {
                    Api.mapper.convertValue(
                            it,
                            NotificationScheduleTypeRef()
                    )
                }
        )
    }
}
