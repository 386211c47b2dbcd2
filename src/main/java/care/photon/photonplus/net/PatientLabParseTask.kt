/*
 * Converts the whole _data node of a successful lab response into one LabDetailResponse with the
 * shared Api.mapper, then passes the result to onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.LabDetailResponse
import care.photon.photonplus.net.api.ApiResponse

internal class PatientLabParseTask(
    private val onComplete: (LabDetailResponse) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() {
        // _data must not be null, because the !! throws a NullPointerException before onComplete
        // is reached.
        onComplete(Api.mapper.convertValue(response._data!!, LabDetailTypeRef()))
    }
}
