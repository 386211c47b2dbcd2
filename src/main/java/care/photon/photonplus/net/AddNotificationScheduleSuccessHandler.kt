/*
 * Wraps an ApiResponse callback so it runs inside Api.handle with the stored looper, receiving the
 * whole response unchanged.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.net.api.ApiResponse

internal class AddNotificationScheduleSuccessHandler(
	private val looper: Looper,
	private val onComplete: (ApiResponse) -> Unit
) : (ApiResponse) -> Unit {
	override fun invoke(response: ApiResponse) {
		Api.handle(looper) {
			onComplete(response)
		}
	}
}
