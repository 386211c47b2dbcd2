/*
 * Singleton callback that takes a MediaResponse list and discards it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.MediaResponse

internal object PatientMediaListNoOp : (List<MediaResponse>) -> Unit {
    override fun invoke(p1: List<MediaResponse>) = Unit
}
