/*
 * Passes a no-argument call on to onLogout of the stored Api.
 */
package care.photon.photonplus.net

internal class GetPdfLogout(private val api: Api) : () -> Unit {

    override fun invoke() {
        api.onLogout()
    }
}
