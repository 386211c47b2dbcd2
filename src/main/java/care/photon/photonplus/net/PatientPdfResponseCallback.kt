/*
 * No-op callback for an ApiResponse; the whole response is accepted and dropped.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

internal object PatientPdfResponseCallback : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) = Unit
}
