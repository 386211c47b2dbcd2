/*
 * Completion callback that rebuilds an ApiResponse from the response's _data node through
 * Api.mapper and passes it to onComplete within Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class ApiResetPassword3(private val looper: Looper, private val onComplete: (response: ApiResponse) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) {
            // The !! means a response with null _data throws NullPointerException inside the
            // handled block, and onComplete is never called.
            onComplete(Api.mapper.convertValue(it._data!!, object: TypeReference<ApiResponse>() {}))
        }
    }

}
