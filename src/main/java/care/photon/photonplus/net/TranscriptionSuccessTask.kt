/*
 * Deferred task that converts the response data into a GenericPatientItemResponse through
 * Api.mapper and GenericPatientItemTypeRef, then calls the callback. Null data throws before the
 * callback runs.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

internal class TranscriptionSuccessTask(
    private val onComplete: (GenericPatientItemResponse) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() =
        this.onComplete.invoke(
            Api.mapper.convertValue(
                this.response._data!!,
                GenericPatientItemTypeRef()
            )
        )
}
