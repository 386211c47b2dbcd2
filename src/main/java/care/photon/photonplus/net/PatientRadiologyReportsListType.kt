package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import com.fasterxml.jackson.core.type.TypeReference

// Element type used when mapping each node of a list payload
internal class PatientRadiologyReportsListType :
    TypeReference<GenericPatientItemResponse>()
