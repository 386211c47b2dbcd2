package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Its type argument is a single GenericPatientItemResponse, so convertValue with it gives one
 * item.
 */
class GenericPatientItemListTypeRef : TypeReference<GenericPatientItemResponse>()
