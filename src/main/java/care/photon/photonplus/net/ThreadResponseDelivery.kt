/*
 * A deferred task that, when run, converts the response data into a single ThreadResponse and
 * hands it to onComplete.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.ThreadResponse
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class ThreadResponseDelivery(
    private val onComplete: (ThreadResponse) -> Unit,
    private val response: ApiResponse
) : () -> Unit {

    override fun invoke() {

        // The anonymous TypeReference subclass keeps the full target type available to Jackson at
        // runtime. If _data is null, the !! throws before onComplete is called.
        this.onComplete(
            Api.mapper.convertValue(
                this.response._data!!,
                object : TypeReference<ThreadResponse>() {}
            )
        )

    }

}
