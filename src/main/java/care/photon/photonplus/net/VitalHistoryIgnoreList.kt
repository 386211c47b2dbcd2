/*
 * Vital-history callback that takes a VitalResponse list and does nothing.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.VitalResponse

internal object VitalHistoryIgnoreList : (List<VitalResponse>) -> Unit {
    override fun invoke(it: List<VitalResponse>) {}
}
