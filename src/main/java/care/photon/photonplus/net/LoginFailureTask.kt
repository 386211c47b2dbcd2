/*
 * A deferred call that passes the stored ApiResponse to onFailure, unchanged, when invoked.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

class LoginFailureTask(
        private val onFailure: (ApiResponse) -> Unit,
        private val response: ApiResponse
) : () -> Unit {
    override fun invoke() = onFailure(response)
}
