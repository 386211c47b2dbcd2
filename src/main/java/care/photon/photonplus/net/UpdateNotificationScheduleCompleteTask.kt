/*
 * When invoked, passes the whole ApiResponse to onComplete, not just its _data node.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal class UpdateNotificationScheduleCompleteTask(
    private val onComplete: (ApiResponse) -> Unit,
    private val response: ApiResponse) : () -> Unit
{
    override fun invoke() =
        onComplete(response)
}
