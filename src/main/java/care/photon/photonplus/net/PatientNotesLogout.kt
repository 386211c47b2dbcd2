/*
 * Logout callback that forwards each call to onLogout on the Api it was built with.
 */
package care.photon.photonplus.net

internal class PatientNotesLogout(private val api: Api) : () -> Unit {
    override fun invoke() {
        api.onLogout()
    }
}
