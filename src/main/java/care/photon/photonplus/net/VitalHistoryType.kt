/*
 * Jackson type token that keeps List<VitalResponse> for the whole-array conversion in
 * VitalHistoryTask.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.VitalResponse
import com.fasterxml.jackson.core.type.TypeReference

class VitalHistoryType : TypeReference<List<VitalResponse>>()
