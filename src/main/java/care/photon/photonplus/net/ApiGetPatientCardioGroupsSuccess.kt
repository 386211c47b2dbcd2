package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.CardiologyGroupResponse
import care.photon.photonplus.net.api.ApiResponse

/**
 * Handles a successful API response for the request to the cardiology groups list endpoint.
 *
 * It delivers the returned object processed in [Api.mapper] to the [onComplete] handler.
 */
internal class ApiGetPatientCardioGroupsSuccess(
    private val looper: Looper,
    private val onComplete: (List<CardiologyGroupResponse>) -> Unit,
) : (ApiResponse) -> Unit {

    /**
     * Constructing the task only stores the response; conversion through Api.mapper happens when
     * the task is invoked.
     */
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, ApiGetPatientCardioGroupsSuccessTask(onComplete, response))
}
