package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.StudyFolders
import care.photon.photonplus.net.api.ApiResponse

/**
 * Handles a successful API response for the request to the cardiology folder list endpoint.
 *
 * It delivers the returned object to the [onComplete] handler.
 */
internal class ApiGetPatientCardioFoldersSuccess(
    private val looper: Looper,
    private val onComplete: (StudyFolders) -> Unit,
) : (ApiResponse) -> Unit {

    /**
     * The task is handed to Api.handle with the looper; the response is read only when the task
     * runs.
     */
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, StudyFoldersCompleteTask(onComplete, response))
}
