/*
 * Callback that accepts a nullable ApiResponse and does nothing with it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal object ApiRegisterNotificationsToken2: (ApiResponse?) -> Unit {
    override fun invoke(response: ApiResponse?) {

    }
}
