/*
 * Takes a Patient and ignores it, because its body is empty.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.view.Patient

internal object GetPatientModelConsumer : (Patient) -> Unit {

    override fun invoke(response: Patient) {}
}
