/*
 * Success callback that accepts a received Series and does nothing with it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.Series

private object StudySeriesIgnoreSeries : (Series) -> Unit {
    override fun invoke(it: Series) {
    }
}
