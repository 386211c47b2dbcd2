/*
 * A singleton callback that accepts a list of LabGraphItem and ignores it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LabGraphItem

internal object PatientLabGraphListIgnore : (List<LabGraphItem>) -> Unit {
    override fun invoke(items: List<LabGraphItem>) = Unit
}
