/*
 * Wraps onComplete as an ApiResponse handler that gives Api.handle the looper and a block
 * converting all of _data into one NoteRequestBody.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.requests.NoteRequestBody
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class PatientNoteSuccessHandler(
    private val looper: Looper,
    private val onComplete: (NoteRequestBody) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(p1: ApiResponse) {
        // Here _data is converted as a single object rather than element by element; a null _data
        // throws at !! before onComplete runs.
        Api.handle(looper) {
            onComplete(
                Api.mapper.convertValue(
                    p1._data!!,
                    object : TypeReference<NoteRequestBody>() {}
                )
            )
        }
    }
}
