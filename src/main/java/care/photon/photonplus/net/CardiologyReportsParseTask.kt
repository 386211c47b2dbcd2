package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

internal class CardiologyReportsParseTask(
    private val onComplete: (List<GenericPatientItemResponse>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    /**
     * A null _data throws NullPointerException; one element that fails conversion also throws, so
     * onComplete never gets a partial list.
     */
    override fun invoke() {
        val mapper = Api.mapper
        // Each element of the data array is converted on its own
        onComplete(
            response._data!!.map { mapper.convertValue(it, GenericPatientItemListTypeRef()) }
        )
    }
}
