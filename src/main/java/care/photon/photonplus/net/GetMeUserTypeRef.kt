/*
 * A Jackson type token that lets Api.mapper convert a JSON node into a User.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.security.User
import com.fasterxml.jackson.core.type.TypeReference

class GetMeUserTypeRef : TypeReference<User>()
