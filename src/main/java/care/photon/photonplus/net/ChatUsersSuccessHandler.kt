/*
 * Turns an ApiResponse into a ChatUser list for onComplete inside Api.handle with the stored
 * looper. Each child of _data is converted by Api.mapper; a null _data throws at the !! operator.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.models.chat.ChatUser
import care.photon.photonplus.net.api.ApiResponse
import care.photon.photonplus.util._e

import com.fasterxml.jackson.core.type.TypeReference
import com.google.gson.Gson

internal class ChatUsersSuccessHandler(
	private val looper: Looper,
	private val onComplete: (List<ChatUser>) -> Unit
) : (ApiResponse) -> Unit {
	override fun invoke(response: ApiResponse) {
		Api.handle(looper) {
			// Passes the whole response, serialized to JSON by Gson, to _e together with Api
			// before any conversion.
			_e(Api, Gson().toJson(response).toString())
			val mapper = Api.mapper
			// Each element of the data array is converted to a ChatUser separately
			onComplete(response._data!!.map { mapper.convertValue(it, object : TypeReference<ChatUser>() {}) })
		}
	}
}
