package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyFolders
import care.photon.photonplus.net.api.ApiResponse

/**
 * A task to decode study folders and pass them to the registered callback.
 *
 * @property onComplete The callback to invoke with the decoded folders.
 * @property response The [ApiResponse] received from the server.
 */
internal class StudyFoldersCompleteTask(private val onComplete: (StudyFolders) -> Unit,
                                       private val response: ApiResponse): () -> Unit {

    override fun invoke() {
        // A null body throws NullPointerException before the callback runs.
        val arrayNode = response._data!!

        // The whole node converts to a single StudyFolders, not element by element.
        onComplete(Api.mapper.convertValue(arrayNode, StudyFoldersTypeReference()))
    }
}
