/*
 * Converts each child node of the response's _data into a GenericPatientItemResponse and passes
 * the list to onComplete; a null _data throws instead.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

internal class TranscriptionsTask(
    private val onComplete: (List<GenericPatientItemResponse>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = onComplete(response._data!!.map { Api.mapper.convertValue(it, TranscriptionItemType()) })
}
