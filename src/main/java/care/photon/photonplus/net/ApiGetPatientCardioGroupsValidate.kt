package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.CardiologyGroupResponse

/**
 * Ignores the [group list][List] returned by the cardiology groups endpoint.
 */
internal object ApiGetPatientCardioGroupsValidate : (List<CardiologyGroupResponse>) -> Unit {

    /**
     * Returns Unit for any list, including an empty one.
     */
    override fun invoke(response: List<CardiologyGroupResponse>) = Unit
}
