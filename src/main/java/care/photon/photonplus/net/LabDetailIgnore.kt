/*
 * A singleton callback that accepts a LabDetailResponse and discards it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.LabDetailResponse

internal object LabDetailIgnore : (LabDetailResponse) -> Unit {
    override fun invoke(detail: LabDetailResponse) = Unit
}
