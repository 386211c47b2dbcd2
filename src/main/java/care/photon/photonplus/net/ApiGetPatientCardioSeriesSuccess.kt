package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.Series
import care.photon.photonplus.net.api.ApiResponse

/**
 * Handles a successful API response for the request to the cardiology series endpoint.
 *
 * It delivers the returned object processed in [Api.mapper] to the [onComplete] handler.
 */
internal class ApiGetPatientCardioSeriesSuccess(
    private val looper: Looper,
    private val onComplete: (Series) -> Unit,
) : (ApiResponse) -> Unit {

    /**
     * Constructing the task only stores the response; the Series conversion happens when the task
     * is invoked.
     */
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, ApiGetPatientCardioSeriesSuccessTask(onComplete, response))
}
