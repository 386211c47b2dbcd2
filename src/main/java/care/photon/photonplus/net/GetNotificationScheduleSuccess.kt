package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.NotificationSchedule
import care.photon.photonplus.net.api.ApiResponse

internal class GetNotificationScheduleSuccess(private val looper: Looper,
                                              private val onComplete: (List<NotificationSchedule>) -> Unit) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {

        // Unlike the other success handlers, the raw response goes unconverted to
        // NotificationScheduleSuccess, together with onComplete.
        Api.handle(looper, NotificationScheduleSuccess(onComplete, response))
    }
}
