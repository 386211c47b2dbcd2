/*
 * No-op callback matching UsersComplete's onComplete type; it discards the converted
 * SpecialtyListResponse list.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.SpecialtyListResponse

internal object UsersResultIgnore : (List<SpecialtyListResponse>) -> Unit {
    override fun invoke(p1: List<SpecialtyListResponse>) = Unit
}
