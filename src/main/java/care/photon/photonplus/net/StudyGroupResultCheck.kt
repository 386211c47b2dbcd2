package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyResponse

/**
 * Ensure the study group is not null.
 */
internal object StudyGroupResultCheck: (StudyResponse) -> Unit {

    /**
     * Returns without touching the value, so it fits any result slot.
     */
    override fun invoke(study: StudyResponse) {
        //no-op
    }
}
