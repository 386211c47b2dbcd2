/*
 * Carries SpecialtyUser as a Jackson TypeReference, which convertValue uses when converting each
 * JSON element.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import com.fasterxml.jackson.core.type.TypeReference

class SpecialtyUserTypeReference : TypeReference<SpecialtyUser>()
