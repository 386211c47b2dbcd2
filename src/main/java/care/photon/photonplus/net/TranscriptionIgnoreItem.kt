/*
 * Success callback that accepts a received GenericPatientItemResponse and does nothing with it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

private object TranscriptionIgnoreItem : (GenericPatientItemResponse) -> Unit {
    override fun invoke(it: GenericPatientItemResponse) {
    }
}
