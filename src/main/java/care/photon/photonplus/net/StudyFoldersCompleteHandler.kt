package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.StudyFolders
import care.photon.photonplus.net.api.ApiResponse

/**
 * Passes a successful study folders response to [Api.handle] together with the [Looper]
 * for the completion callback.
 *
 * @property onComplete The callback to invoke with the decoded folders.
 * @property looper The [Looper] to execute the callback.
 */
internal class StudyFoldersCompleteHandler (
    private val looper: Looper,
    private val onComplete: (StudyFolders) -> Unit): (ApiResponse) -> Unit
{

    override fun invoke(response: ApiResponse) {
        // Conversion is deferred to the task; this handler only pairs the response with the looper
        // and callback.
        Api.handle(looper, StudyFoldersCompleteTask(onComplete, response))
    }
}
