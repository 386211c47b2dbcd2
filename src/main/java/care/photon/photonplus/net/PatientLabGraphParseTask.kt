package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LabGraphItem
import care.photon.photonplus.net.api.ApiResponse

internal class PatientLabGraphParseTask(
    private val onComplete: (List<LabGraphItem>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    /**
     * A null _data or one unconvertible element throws, so onComplete never receives a partial
     * list.
     */
    override fun invoke() {
        val mapper = Api.mapper
        // Each element of the data array is converted on its own
        onComplete(
            response._data!!.map { mapper.convertValue(it, LabGraphItemTypeRef()) }
        )
    }
}
