/*
 * Deferred task that converts each element of the response data into a StudyGroupResponse through
 * Api.mapper and gives the resulting list to the callback. Null data throws instead, so the
 * callback is not reached.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyGroupResponse
import care.photon.photonplus.net.api.ApiResponse

internal class StudyGroupsSuccessTask(
    private val onComplete: (List<StudyGroupResponse>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = this.onComplete.invoke(
        this.response._data!!.map {
            Api.mapper.convertValue(
                it,
                StudyGroupsItemTypeReference()
            )
        }
    )
}
