/*
 * Converts the whole _data node into a List<VitalResponse> in one call, unlike the per-element
 * mapping in VitalsTask; a null _data throws.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.VitalResponse
import care.photon.photonplus.net.api.ApiResponse

internal class VitalHistoryTask(
    private val onComplete: (List<VitalResponse>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = onComplete(Api.mapper.convertValue(response._data!!, VitalHistoryType()))
}
