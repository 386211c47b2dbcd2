/*
 * Converts each child of the response's _data separately into a VitalResponse through
 * VitalItemType, then passes the list to onComplete; a null _data throws.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.VitalResponse
import care.photon.photonplus.net.api.ApiResponse

internal class VitalsTask(private val onComplete: (List<VitalResponse>) -> Unit, private val response: ApiResponse) : () -> Unit {
    override fun invoke() = onComplete(response._data!!.map { Api.mapper.convertValue(it, VitalItemType()) })
}
