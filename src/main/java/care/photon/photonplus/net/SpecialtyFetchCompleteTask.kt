package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.net.api.ApiResponse

internal class SpecialtyFetchCompleteTask(
    private val onComplete: (List<SpecialtyUser>) -> Unit,
    private val response: ApiResponse) : () -> Unit
{
    // Throws NullPointerException when _data is null; an empty array gives onComplete an empty
    // list.
    override fun invoke() {
        val mapper = Api.mapper
        // The response data is a JSON array; each element is converted separately.
        onComplete(response._data!!
                       .map { mapper.convertValue(it, SpecialtyUserTypeReference()) })
    }
}
