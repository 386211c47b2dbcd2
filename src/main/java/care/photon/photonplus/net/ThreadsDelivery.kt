/*
 * A deferred task that, when run, converts each child node of the response data into a ChatThread.
 * It then hands the resulting list to onComplete in the same order.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.chat.ChatThread
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class ThreadsDelivery(
    private val onComplete: (List<ChatThread>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {

        // If _data is null, the !! throws and onComplete is never called.
        this.onComplete(
            this.response._data!!.map {
                // JsonNode is iterable over its children, so each child is converted on its own.
                // For example, an array of three objects yields a list of three ChatThreads, and
                // an empty array yields an empty list.
                Api.mapper.convertValue(
                    it,
                    object : TypeReference<ChatThread>() {}
                )
            }
        )

    }

}
