/*
 * Callback with no arguments that forwards each call to the given Api's onLogout.
 */
package care.photon.photonplus.net

private class StudySeriesLogout(private val api : Api) : () -> Unit {
    override fun invoke() = this.api.onLogout()
}
