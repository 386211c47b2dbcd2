/*
 * Common shape for study groups, so code can treat any group the same way.
 */
package care.photon.photonplus.models.api.responses

import care.photon.photonplus.models.api.enums.ModalityType

interface StudyGroup {
    var modalityInt: Int
    var groups: Array<StudyResponse>
    var name: String?
    fun getType(): ModalityType {
        return ModalityType.from(modalityInt)
    }
}
