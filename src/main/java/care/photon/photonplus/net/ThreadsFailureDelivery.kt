/*
 * A deferred task that, when run, passes the failed threads response's raw data to onFailure
 * unchanged. That data may be null.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

internal class ThreadsFailureDelivery(
    private val onFailure: (JsonNode?) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {

        this.onFailure(this.response._data)

    }

}
