/*
 * Patient-list callback that does nothing with the list it receives.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.view.Patient

internal object PatientsIgnoreList : (List<Patient>) -> Unit {
    override fun invoke(it: List<Patient>) {}
}
