/*
 * A Jackson type token that PatientLabParseTask uses to convert data into a LabDetailResponse.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.LabDetailResponse

import com.fasterxml.jackson.core.type.TypeReference

class LabDetailTypeRef : TypeReference<LabDetailResponse>()
