/*
 * Converts the JSON payload of a successful response into a Patient with Api.mapper, then gives it
 * to onComplete through Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class GetPatientSuccess(private val looper: Looper,
                                 private val onComplete: (Patient) -> Unit) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {

        Api.handle(looper) {
            // A null _data throws here, before onComplete is reached.
            onComplete(Api.mapper.convertValue(response._data!!, object : TypeReference<Patient>() {}))
        }
    }
}
