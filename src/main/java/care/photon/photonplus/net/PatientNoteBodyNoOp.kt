/*
 * Singleton callback that receives a NoteRequestBody and ignores it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.requests.NoteRequestBody

internal object PatientNoteBodyNoOp : (NoteRequestBody) -> Unit {
    override fun invoke(p1: NoteRequestBody) = Unit
}
