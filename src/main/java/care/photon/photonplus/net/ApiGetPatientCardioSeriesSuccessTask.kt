/*
 * Task built by ApiGetPatientCardioSeriesSuccess; when run, it converts the response data into a
 * Series and passes it to onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.Series
import care.photon.photonplus.net.api.ApiResponse

internal class ApiGetPatientCardioSeriesSuccessTask(
    private val onComplete: (Series) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {
        // A null _data throws here, so onComplete is not called.
        onComplete(Api.mapper.convertValue(response._data!!, ApiGetPatientCardioSeriesTypeRef()))
    }
}
