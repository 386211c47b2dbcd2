/*
 * A do-nothing callback for response nodes: it accepts any node, including null, and drops it.
 */
package care.photon.photonplus.net

import com.fasterxml.jackson.databind.JsonNode

internal object ThreadResponseNodeIgnorer : (JsonNode?) -> Unit {

    override fun invoke(node: JsonNode?) {

        //IGNORE...

    }

}
