package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.Series

/**
 * Ignores the [Series] returned by the cardiology series endpoint.
 */
internal object ApiGetPatientCardioSeriesValidate : (Series) -> Unit {

    /**
     * Returns Unit for any Series; the value is dropped.
     */
    override fun invoke(response: Series) = Unit
}
