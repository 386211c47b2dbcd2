/*
 * Zero-argument function bound to a receiver; invoking it casts that receiver to Api and calls its
 * onLogout.
 */
package care.photon.photonplus.net

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UsersLogoutRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, Api::class.java, "onLogout", "onLogout()V", 0), Function0<Any?> {
    override fun invoke() = (receiver as Api).onLogout()
}
