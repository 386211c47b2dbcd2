/*
 * Converts the JSON payload of a successful response into StudyFolders with Api.mapper, then gives
 * it to onComplete through Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.StudyFolders
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class GetPatientCardioFoldersSuccess(private val looper: Looper,
                                              private val onComplete: (StudyFolders) -> Unit) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {

        Api.handle(looper) {
            // A null _data throws here, before onComplete is reached.
            onComplete(Api.mapper.convertValue(response._data!!, object : TypeReference<StudyFolders>() {}))
        }
    }
}
