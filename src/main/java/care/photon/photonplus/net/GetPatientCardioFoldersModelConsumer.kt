/*
 * Takes a StudyFolders value and ignores it, because its body is empty.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.StudyFolders

internal object GetPatientCardioFoldersModelConsumer : (StudyFolders) -> Unit {

    override fun invoke(response: StudyFolders) {}
}
