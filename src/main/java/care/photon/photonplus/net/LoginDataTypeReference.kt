/*
 * A named Jackson TypeReference that carries the LoginData type, for use in conversion calls.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LoginData
import com.fasterxml.jackson.core.type.TypeReference

class LoginDataTypeReference : TypeReference<LoginData>()
