/*
 * A deferred call that triggers onLogout on the Api instance it holds.
 */
package care.photon.photonplus.net

class PutPatientMediaLogout(private val api: Api) : () -> Unit {
    override fun invoke() = api.onLogout()
}
