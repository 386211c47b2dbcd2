/*
 * A do-nothing callback that takes an ApiResponse and discards it without reading it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal object LoginResponseIgnorer : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
    }

}
