package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.CardiologyGroupResponse
import care.photon.photonplus.net.api.ApiResponse

internal class ApiGetPatientCardioGroupsSuccessTask(
    private val onComplete: (List<CardiologyGroupResponse>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    /**
     * Throws NullPointerException before onComplete if the response has no data node.
     */
    override fun invoke() {
        val mapper = Api.mapper
        // The data node is an array; each element is converted on its own.
        val list = response._data!!.map { mapper.convertValue(it, ApiGetPatientCardioGroupsListType()) }
        // An empty array yields an empty list, which is still delivered.
        onComplete(list)
    }
}
