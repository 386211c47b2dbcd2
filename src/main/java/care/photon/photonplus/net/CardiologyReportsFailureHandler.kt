/*
 * Wraps a failed cardiology reports response in a CardiologyReportsFailureTask and passes it with
 * the looper to Api.handle, which runs the task that calls onFailure.
 */
package care.photon.photonplus.net

import android.os.Looper

import care.photon.photonplus.net.api.ApiResponse

import com.fasterxml.jackson.databind.JsonNode

internal class CardiologyReportsFailureHandler(
    private val looper: Looper,
    private val onFailure: (JsonNode?) -> Unit
) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
        Api.handle(looper, CardiologyReportsFailureTask(onFailure, response))
    }
}
