/*
 * Success callback for one radiology report: inside Api.handle with the stored looper, it converts
 * the payload into a GenericPatientItemResponse and passes it to onComplete.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class PatientRadiologyReportHandler(
    private val looper: Looper,
    private val onComplete: (item: GenericPatientItemResponse) -> Unit
) : (ApiResponse) -> Unit {

    override fun invoke(response: ApiResponse) {
        // The payload is mapped as one object, not child by child, and the !! means a null payload
        // throws before onComplete runs.
        Api.handle(looper) {
            onComplete(
                Api.mapper.convertValue(
                    response._data!!,
                    object : TypeReference<GenericPatientItemResponse>() {}
                )
            )
        }
    }
}
