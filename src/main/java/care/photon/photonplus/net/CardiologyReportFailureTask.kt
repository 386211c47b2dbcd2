/*
 * A deferred failure callback: when invoked, it passes the response's _data, which may be null, to
 * onFailure without inspecting it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.databind.JsonNode

internal class CardiologyReportFailureTask(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {
        onFailure(response._data)
    }
}
