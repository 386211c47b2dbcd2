/*
 * Deferred task that converts the response data into a Series through Api.mapper and
 * SeriesTypeRef, then calls the callback. Null data throws before the callback runs.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.Series
import care.photon.photonplus.net.api.ApiResponse

internal class StudySeriesSuccessTask(
    private val onComplete: (Series) -> Unit,
    private val response: ApiResponse
) : () -> Unit {
    override fun invoke() =
        this.onComplete.invoke(Api.mapper.convertValue(this.response._data!!, SeriesTypeRef()))
}
