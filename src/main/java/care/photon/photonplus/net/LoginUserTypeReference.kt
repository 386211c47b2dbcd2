/*
 * Carries the full generic type User so that Jackson's convertValue can target it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.security.User
import com.fasterxml.jackson.core.type.TypeReference

class LoginUserTypeReference : TypeReference<User>()
