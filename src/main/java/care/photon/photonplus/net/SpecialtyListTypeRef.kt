/*
 * Wraps SpecialtyListResponse in a Jackson TypeReference so that its full type is kept for value
 * conversion.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.SpecialtyListResponse
import com.fasterxml.jackson.core.type.TypeReference

class SpecialtyListTypeRef : TypeReference<SpecialtyListResponse>()
