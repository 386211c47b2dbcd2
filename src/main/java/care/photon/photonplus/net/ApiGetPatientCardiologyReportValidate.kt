package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

/**
 * Ignores the [report][GenericPatientItemResponse] returned by the cardiology report endpoint.
 */
internal object ApiGetPatientCardiologyReportValidate :
    (GenericPatientItemResponse) -> Unit {

    /**
     * Returns Unit for any report; the value is dropped.
     */
    override fun invoke(response: GenericPatientItemResponse) = Unit
}
