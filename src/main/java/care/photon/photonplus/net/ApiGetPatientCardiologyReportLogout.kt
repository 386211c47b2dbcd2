package care.photon.photonplus.net

/**
 * Calls [Api.onLogout] on the given [api].
 */
internal class ApiGetPatientCardiologyReportLogout(private val api: Api) : () -> Unit {
    /**
     * Calls onLogout on the api passed to the constructor.
     */
    override fun invoke() = api.onLogout()
}
