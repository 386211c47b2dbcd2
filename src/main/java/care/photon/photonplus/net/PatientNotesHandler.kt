/*
 * Success callback for a notes request: inside Api.handle with the stored looper, it turns the
 * payload into a list of GenericPatientItemResponse and passes that list to onComplete.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class PatientNotesHandler(
    private val looper: Looper,
    private val onComplete: (notes: List<GenericPatientItemResponse>) -> Unit
) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
        // The !! requires a payload; a null one throws inside the block before onComplete is
        // reached.
        Api.handle(looper) {
            // Each child node of the payload is converted on its own
            onComplete(
                response._data!!.map {
                    // Jackson's convertValue maps each child onto GenericPatientItemResponse, so
                    // an array of two objects gives a two-item list in the same order and an empty
                    // array an empty list.
                    Api.mapper.convertValue(
                        it,
                        object : TypeReference<GenericPatientItemResponse>() {}
                    )
                }
            )
        }
    }
}
