/*
 * No-op list callback: it accepts a list of mapped radiology report items, ignores it and returns
 * Unit.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

internal object PatientRadiologyReportsListCallback : (List<GenericPatientItemResponse>) -> Unit {
    override fun invoke(list: List<GenericPatientItemResponse>) = Unit
}
