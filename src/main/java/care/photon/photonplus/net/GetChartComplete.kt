/*
 * Converts a successful response into a ChartGroupResponse and delivers it to onComplete from
 * inside a block passed to Api.handle with the stored looper.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.ChartGroupResponse
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

private class GetChartComplete(private val looper: Looper,
                               private val onComplete: (ChartGroupResponse) -> Unit) : ((ApiResponse) -> Unit) {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) {
            // Api.mapper maps the _data JSON tree onto ChartGroupResponse; the !! throws inside
            // this block when _data is null.
            onComplete(Api.mapper.convertValue(it._data!!, object : TypeReference<ChartGroupResponse>() {}))
        }
    }
}
