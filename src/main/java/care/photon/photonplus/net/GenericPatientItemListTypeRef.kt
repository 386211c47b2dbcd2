/*
 * A Jackson type token for a single GenericPatientItemResponse, which CardiologyReportsParseTask
 * applies to each array element.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

import com.fasterxml.jackson.core.type.TypeReference

class GenericPatientItemListTypeRef : TypeReference<GenericPatientItemResponse>()
