package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyResponse
import care.photon.photonplus.net.api.ApiResponse

/**
 * A task to decode a study group and pass it to the registered callback.
 *
 * @property onComplete The callback to invoke with the decoded study group.
 * @property response The [ApiResponse] received from the server.
 */
internal class StudyGroupCompleteTask(private val onComplete: (StudyResponse) -> Unit,
                                     private val response: ApiResponse): () -> Unit {

    override fun invoke() {
        // A null body throws NullPointerException here, before conversion or the callback.
        val jsonNodeElement = response._data!!

        // The node converts to one StudyResponse; a shape mismatch throws instead of calling back.
        onComplete(Api.mapper.convertValue(jsonNodeElement, StudyGroupTypeReference()))
    }
}
