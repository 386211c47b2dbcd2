package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.beans.LabGraphItem
import care.photon.photonplus.net.api.ApiResponse

internal class PatientLabGraphSuccessHandler(
    private val looper: Looper,
    private val onComplete: (List<LabGraphItem>) ->
    Unit
) : (ApiResponse) -> Unit {
    override fun invoke(p1: ApiResponse) {
        // Hands onComplete and the raw response to PatientLabGraphParseTask instead of converting
        // the data here.
        Api.handle(
            looper,
            PatientLabGraphParseTask(onComplete, p1)
        )
    }
}
