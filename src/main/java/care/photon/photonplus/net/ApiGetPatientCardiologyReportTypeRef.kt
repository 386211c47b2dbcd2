package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import com.fasterxml.jackson.core.type.TypeReference

/**
 * [TypeReference] of the [GenericPatientItemResponse] for Jackson.
 */
class ApiGetPatientCardiologyReportTypeRef :
    TypeReference<GenericPatientItemResponse>()
