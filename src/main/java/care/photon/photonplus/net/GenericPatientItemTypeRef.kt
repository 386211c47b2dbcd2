/*
 * Captures GenericPatientItemResponse as a runtime type token, so Jackson calls such as
 * convertValue can target that type.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import com.fasterxml.jackson.core.type.TypeReference

class GenericPatientItemTypeRef : TypeReference<GenericPatientItemResponse>()
