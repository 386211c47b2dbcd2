/*
 * Adapts an ApiResponse callback into a JsonNode completion callback, run inside Api.handle with
 * the stored looper and given only _data, which may be null.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.databind.JsonNode

internal class AddPatientSuccessHandler(
	private val looper: Looper,
	private val onComplete: (JsonNode?) -> Unit
): (ApiResponse) -> Unit {
	override fun invoke(response: ApiResponse) {
		Api.handle(looper) {
			onComplete(response._data)
		}
	}
}
