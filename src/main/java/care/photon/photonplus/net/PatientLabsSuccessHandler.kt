/*
 * Turns onComplete into an ApiResponse handler that gives Api.handle the looper and a block that
 * converts _data into a LabResponse list.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.api.responses.LabResponse
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class PatientLabsSuccessHandler(
    private val looper: Looper,
    private val onComplete: (List<LabResponse>) -> Unit
) : (ApiResponse) -> Unit {
    override fun invoke(p1: ApiResponse) {
        // A null _data makes the !! below throw inside this block, so onComplete is not called.
        Api.handle(looper) {
            val mapper = Api.mapper
            // Each element of the data array is converted on its own
            onComplete(
                p1._data!!.map {
                    // Iterating the node runs convertValue once per element, so three array
                    // entries give three LabResponse items in order, and an empty array gives an
                    // empty list.
                    mapper.convertValue(it, object : TypeReference<LabResponse>() {})
                }
            )
        }
    }
}
