/*
 * A deferred call that, on invoke, gives onFailure the complete stored ApiResponse unchanged.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

class RegisterDeviceFailureTask(
        private val onFailure: (ApiResponse) -> Unit,
        private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = onFailure(response)
}
