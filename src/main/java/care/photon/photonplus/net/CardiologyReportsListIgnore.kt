/*
 * A stateless singleton callback that accepts a list of cardiology report items and does nothing
 * with it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

internal object CardiologyReportsListIgnore : (List<GenericPatientItemResponse>) -> Unit {
    override fun invoke(items: List<GenericPatientItemResponse>) = Unit
}
