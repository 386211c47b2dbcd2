/*
 * A no-op ApiResponse callback that ignores the response and returns Unit.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

object PutPatientMediaChecker : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) = Unit
}
