package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyGroupResponse
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Create a concrete TypeReference realisation so that the mapper converts each element of the
 * response list into a strongly typed [StudyGroupResponse].
 */
internal class StudyGroupsItemTypeReference: TypeReference<StudyGroupResponse>()
