/*
 * A callback that accepts a User or null and does nothing with it.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.security.User

internal object GetMeUserIgnore : (User?) -> Unit {

    override fun invoke(user: User?) {

    }

}
