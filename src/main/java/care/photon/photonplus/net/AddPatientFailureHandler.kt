/*
 * Adapts an ApiResponse callback into a JsonNode failure callback, run inside Api.handle with the
 * stored looper and given only the response's _data.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.databind.JsonNode

internal class AddPatientFailureHandler(
	private val looper: Looper,
	private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {
	override fun invoke(response: ApiResponse) {
		Api.handle(looper) {
			onFailure(response._data)
		}
	}
}
