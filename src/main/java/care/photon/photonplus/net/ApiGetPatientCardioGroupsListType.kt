package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.CardiologyGroupResponse
import com.fasterxml.jackson.core.type.TypeReference

/**
 * [TypeReference] of a single [CardiologyGroupResponse] for Jackson.
 */
class ApiGetPatientCardioGroupsListType : TypeReference<CardiologyGroupResponse>()
