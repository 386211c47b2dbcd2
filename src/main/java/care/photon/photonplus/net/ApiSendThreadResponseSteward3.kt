package care.photon.photonplus.net

/**
 * Zero-argument callback that calls onLogout on its held Api.
 */
private class ApiSendThreadResponseSteward3(private val api: Api) : () -> Unit {
    override fun invoke() {
        api.onLogout()
    }
}
