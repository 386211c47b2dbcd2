/*
 * Callback for an ApiResponse whose body is empty, so it ignores the response.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal object ApiRegisterNotificationsToken1: (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {

    }
}
