/*
 * When run, walks the response's JSON payload element by element, converts each element into a
 * MessageThreadResponse, and passes the list to onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.MessageThreadResponse
import care.photon.photonplus.net.api.ApiResponse

internal class MessagesSuccess(
        private val onComplete: (List<MessageThreadResponse>) -> Unit,
        private val response: ApiResponse
) : () -> Unit {
    override fun invoke() {
        return onComplete(
                response._data!!.map {
                    Api.mapper.convertValue(
                            it,
                            MessageThreadTypeRef()
                    )
                }
        )
    }
}
