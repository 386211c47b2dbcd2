/*
 * Success callback that wraps the full ApiResponse with onComplete in an
 * UpdateNotificationScheduleCompleteTask and passes that task, with the looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse

internal class UpdateNotificationScheduleSuccess(
    private val looper: Looper,
    private val onComplete: (ApiResponse) -> Unit) : (ApiResponse) -> Unit
{
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, UpdateNotificationScheduleCompleteTask(
            onComplete,
            response))
}
