/*
 * A do-nothing ThreadResponse callback: it accepts a converted response and drops it unread.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.ThreadResponse

internal object ThreadResponseIgnorer : (ThreadResponse) -> Unit {

    override fun invoke(it: ThreadResponse) {

        //IGNORE...

    }

}
