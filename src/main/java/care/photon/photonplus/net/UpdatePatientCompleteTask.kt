/*
 * When invoked, gives onComplete the response's _data node rather than the whole ApiResponse,
 * unlike the notification-schedule completion task.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class UpdatePatientCompleteTask(
    private val onComplete: (JsonNode?) -> Unit,
    private val response: ApiResponse) : () -> Unit
{
    override fun invoke() =
        onComplete(response._data)
}
