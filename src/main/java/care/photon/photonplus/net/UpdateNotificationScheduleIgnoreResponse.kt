/*
 * An ApiResponse callback with an empty body, so the response is discarded unread.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal object UpdateNotificationScheduleIgnoreResponse : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
    }
}
