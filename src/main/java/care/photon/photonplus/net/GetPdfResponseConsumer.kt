/*
 * Takes an ApiResponse and ignores it, because its body is empty.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal object GetPdfResponseConsumer : (ApiResponse) -> Unit {

    override fun invoke(input: ApiResponse) {}
}
