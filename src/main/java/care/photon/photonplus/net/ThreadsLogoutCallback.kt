/*
 * A callback with no arguments that forwards each call to the held Api's onLogout.
 */
package care.photon.photonplus.net

internal class ThreadsLogoutCallback(private val api: Api) : () -> Unit {

    override fun invoke() {
        this.api.onLogout()
    }

}
