/*
 * Does nothing with the list it receives, so it can fill any slot that needs a List<SpecialtyUser>
 * callback.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.beans.SpecialtyUser

internal object SpecialtyFetchIgnoreList : (List<SpecialtyUser>) -> Unit {
    override fun invoke(result: List<SpecialtyUser>) {
    }
}
