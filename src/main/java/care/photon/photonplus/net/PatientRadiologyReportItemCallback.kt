/*
 * No-op callback for a single mapped report item; the item is accepted and ignored.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

internal object PatientRadiologyReportItemCallback : (GenericPatientItemResponse) -> Unit {
    override fun invoke(item: GenericPatientItemResponse) = Unit
}
