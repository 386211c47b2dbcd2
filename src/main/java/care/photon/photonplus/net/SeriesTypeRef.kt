/*
 * Runtime type token that lets Jackson convert response data into a Series.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.Series
import com.fasterxml.jackson.core.type.TypeReference

class SeriesTypeRef : TypeReference<Series>()
