/*
 * Success callback that wraps each ApiResponse with onComplete in a SpecialtyFetchCompleteTask,
 * which converts the data array into SpecialtyUser objects. It passes that task, with the looper,
 * to Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.net.api.ApiResponse

internal class SpecialtyFetchSuccess(
    private val looper: Looper,
    private val onComplete: (List<SpecialtyUser>) -> Unit) : (ApiResponse) -> Unit
{
    override fun invoke(response: ApiResponse) =
        Api.handle(looper, SpecialtyFetchCompleteTask(
            onComplete,
            response))
}
