/*
 * Singleton list callback that ignores the given LabResponse list and does nothing.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.LabResponse

internal object PatientLabsListNoOp : (List<LabResponse>) -> Unit {
    override fun invoke(p1: List<LabResponse>) = Unit
}
