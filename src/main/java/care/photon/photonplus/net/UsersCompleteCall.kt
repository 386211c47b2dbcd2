package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.SpecialtyListResponse
import care.photon.photonplus.net.api.ApiResponse

/**
 * Null _data throws NullPointerException here; an empty array reaches onComplete as an empty list.
 */
internal class UsersCompleteCall(
    private val onComplete: (List<SpecialtyListResponse>) -> Unit,
    private val response: ApiResponse
) : Function0<Unit> {
    // Converts each element of the JSON array in the response into a SpecialtyListResponse
    override fun invoke() = onComplete(response._data!!.map { Api.mapper.convertValue<SpecialtyListResponse>(it, SpecialtyListTypeRef()) })
}
