/*
 * Callback that accepts a list of Patient and does nothing with it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.view.Patient

internal object ApiSearch2: (List<Patient>) -> Unit {
    override fun invoke(it: List<Patient>) {

    }
    
    
}
