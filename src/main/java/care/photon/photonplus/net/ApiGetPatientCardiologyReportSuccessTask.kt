/*
 * When run, it converts the report response data into a GenericPatientItemResponse with the shared
 * Api.mapper and passes it to onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

internal class ApiGetPatientCardiologyReportSuccessTask(
    private val onComplete: (GenericPatientItemResponse) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {
        // _data must be non-null, or this throws before onComplete is called.
        onComplete(
            Api.mapper.convertValue(
                response._data!!,
                ApiGetPatientCardiologyReportTypeRef()
            )
        )
    }
}
