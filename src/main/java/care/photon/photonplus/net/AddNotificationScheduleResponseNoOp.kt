/*
 * Callback on an ApiResponse that ignores the response and does nothing.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal object AddNotificationScheduleResponseNoOp : (ApiResponse) -> Unit {
	override fun invoke(response: ApiResponse) {
	}
}
