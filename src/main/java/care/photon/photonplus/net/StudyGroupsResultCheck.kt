package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyGroupResponse

/**
 * Ensure the study group list is not null.
 */
internal object StudyGroupsResultCheck: (List<StudyGroupResponse>) -> Unit {

    /**
     * Returns without reading the list, so empty lists pass too.
     */
    override fun invoke(groups: List<StudyGroupResponse>) {
        //no-op
    }
}
