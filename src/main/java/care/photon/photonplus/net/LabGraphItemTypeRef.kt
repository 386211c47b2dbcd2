/*
 * A Jackson type token that converts one JSON element into a LabGraphItem.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.LabGraphItem

import com.fasterxml.jackson.core.type.TypeReference

class LabGraphItemTypeRef : TypeReference<LabGraphItem>()
