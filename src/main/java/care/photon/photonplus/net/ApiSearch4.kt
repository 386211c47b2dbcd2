/*
 * Completion callback that turns the response's _data node into a list of Patient and hands it to
 * onComplete inside Api.handle.
 */
package care.photon.photonplus.net

import android.os.Looper
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.core.type.TypeReference

internal class ApiSearch4(private val looper: Looper, private val onComplete: (patients: List<Patient>) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(it: ApiResponse) {
        Api.handle(looper) {
            // Every child of _data becomes one Patient, so a three-element array gives a
            // three-element list; null _data throws instead.
            onComplete(it._data!!.map { Api.mapper.convertValue(it, object: TypeReference<Patient>() {}) })
        }
    }

}
