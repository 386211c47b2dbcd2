/*
 * Receives an ApiResponse and wraps it, together with onComplete, in a PatientsDelivery. That
 * delivery goes to Api.handle along with the stored Looper. Conversion and onComplete happen only
 * when the delivery is invoked, not during this call.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.api.ApiResponse

internal class PatientsResponseHandler(
    private val looper: Looper,
    private val onComplete: (List<Patient>) -> Unit,
) : (ApiResponse) -> Unit {

    override fun invoke(it: ApiResponse) {
        Api.handle(
            this.looper,
            PatientsDelivery(
                onComplete = this.onComplete,
                response = it
            )
        )
    }

}
