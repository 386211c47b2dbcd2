/*
 * Callback that accepts a received list of GenericPatientItemResponse items and does nothing with
 * it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

private object TranscriptionsIgnoreItems : (List<GenericPatientItemResponse>) -> Unit {
    override fun invoke(it: List<GenericPatientItemResponse>) {
    }
}
