/*
 * Jackson type token for converting a single node into a VitalResponse.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.VitalResponse
import com.fasterxml.jackson.core.type.TypeReference

class VitalItemType : TypeReference<VitalResponse>()
