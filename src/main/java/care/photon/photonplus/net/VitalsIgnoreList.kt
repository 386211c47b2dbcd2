/*
 * Vitals callback that receives a VitalResponse list and discards it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.VitalResponse

internal object VitalsIgnoreList : (List<VitalResponse>) -> Unit {
    override fun invoke(it: List<VitalResponse>) {}
}
