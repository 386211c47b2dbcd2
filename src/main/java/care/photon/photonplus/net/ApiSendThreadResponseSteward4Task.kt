/*
 * Holds onComplete and one ApiResponse until invoked; then it converts that response's _data into
 * a ThreadResponse with Api.mapper and passes it on.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.ThreadResponse
import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.core.type.TypeReference

private class ApiSendThreadResponseSteward4Task(
    private val onComplete: (ThreadResponse) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() {
        // The !! throws when _data is null.
        onComplete(Api.mapper.convertValue(response._data!!, object : TypeReference<ThreadResponse>() {}))
    }
}
