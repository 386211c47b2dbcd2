/*
 * Groups the studies of one modality under a display name. It is built either from a
 * StudyGroupResponse or from explicit values. selectedIndex is the only mutable field and starts
 * at 0.
 */
package care.photon.photonplus.models.view

import care.photon.photonplus.models.api.responses.StudyGroupResponse
import care.photon.photonplus.models.api.responses.StudyResponse

class StudyGroup {
    val modalityInt: Int
    val name: String
    val groups: Array<StudyResponse>

    var selectedIndex: Int = 0

    constructor(response: StudyGroupResponse) {
        this.modalityInt = response.modalityInt
        // A null response name becomes an empty string, so name is never null.
        this.name = response.name.orEmpty()
        // Stores the same array reference, so changes made through either side show in both.
        this.groups = response.groups
    }

    constructor(modalityId: Int, name: String, groups: Array<StudyResponse>) {
        this.modalityInt = modalityId
        this.name = name
        this.groups = groups
    }
}
