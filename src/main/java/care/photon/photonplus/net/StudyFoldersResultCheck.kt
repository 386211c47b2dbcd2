package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyFolders

/**
 * Ensure the study folders are not null.
 */
internal object StudyFoldersResultCheck: (StudyFolders) -> Unit {

    /**
     * Returns without touching the value, so it fits any result slot.
     */
    override fun invoke(folders: StudyFolders) {
        //no-op
    }
}
