/*
 * Accepts an ApiResponse and discards it, so invoking it has no effect.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

object RegisterDeviceResponseIgnorer : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) = Unit
}
