/*
 * For each ApiResponse, wraps the list callback and that response in a StudyGroupsSuccessTask and
 * passes the task, with the stored looper, to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.StudyGroupResponse
import care.photon.photonplus.net.api.ApiResponse

private class StudyGroupsSuccessHandler(
    private val looper: Looper,
    private val onComplete: (List<StudyGroupResponse>) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) =
        Api.handle(this.looper, StudyGroupsSuccessTask(this.onComplete, it))
}
