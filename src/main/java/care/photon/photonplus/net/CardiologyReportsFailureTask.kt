/*
 * Task for the cardiology reports failure path: invoke passes the response's nullable _data
 * unchanged to onFailure.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.databind.JsonNode

internal class CardiologyReportsFailureTask(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {
        onFailure(response._data)
    }
}
