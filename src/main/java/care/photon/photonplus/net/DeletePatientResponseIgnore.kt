/*
 * No-op ApiResponse callback that accepts any response and does nothing with it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse

private object DeletePatientResponseIgnore : ((ApiResponse) -> Unit) {
    override fun invoke(it: ApiResponse) {}
}
