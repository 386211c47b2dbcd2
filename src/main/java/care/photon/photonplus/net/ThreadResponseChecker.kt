/*
 * A ThreadResponse callback with an empty body, so each call has no effect.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.ThreadResponse

internal object ThreadResponseChecker : (ThreadResponse) -> Unit {

    override fun invoke(it: ThreadResponse) {

    }

}
