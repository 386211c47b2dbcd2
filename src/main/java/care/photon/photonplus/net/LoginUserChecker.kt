/*
 * A no-op (User) -> Unit callback that accepts any User and returns Unit.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.security.User

object LoginUserChecker : (User) -> Unit {
    override fun invoke(user: User) = Unit
}
