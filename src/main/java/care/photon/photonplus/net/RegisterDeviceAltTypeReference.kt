/*
 * A Jackson type token for LoginData, used by RegisterDeviceAltTask's conversion.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LoginData
import com.fasterxml.jackson.core.type.TypeReference

class RegisterDeviceAltTypeReference : TypeReference<LoginData>()
