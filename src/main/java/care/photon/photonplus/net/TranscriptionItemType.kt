/*
 * Jackson type token for converting one node into a GenericPatientItemResponse.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import com.fasterxml.jackson.core.type.TypeReference

class TranscriptionItemType : TypeReference<GenericPatientItemResponse>()
