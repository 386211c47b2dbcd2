/*
 * A deferred task that, when run, turns the response data into a list of Patient objects and hands
 * the list to onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.api.ApiResponse

internal class PatientsDelivery(
    private val onComplete: (List<Patient>) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {

        // If _data is null, the !! throws before onComplete is called. PatientListType gives
        // Jackson the target list type.
        this.onComplete(Api.mapper.convertValue(this.response._data!!, PatientListType()))

    }

}
