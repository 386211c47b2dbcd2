package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.Series
import com.fasterxml.jackson.core.type.TypeReference

/**
 * [TypeReference] of the [Series] for Jackson.
 */
class ApiGetPatientCardioSeriesTypeRef : TypeReference<Series>()
