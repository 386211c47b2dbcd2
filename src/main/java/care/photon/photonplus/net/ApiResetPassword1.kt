/*
 * Callback for an ApiResponse whose body is empty, so it ignores the response.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal object ApiResetPassword1: (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {

    }



}
