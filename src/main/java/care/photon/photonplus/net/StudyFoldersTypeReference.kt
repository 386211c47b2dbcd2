package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyFolders
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Create a concrete TypeReference realisation so that the mapper converts the response data into a
 * strongly typed [StudyFolders].
 */
internal class StudyFoldersTypeReference: TypeReference<StudyFolders>()
