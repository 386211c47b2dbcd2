/*
 * When invoked, calls onLogout on the Api instance it was given.
 */
package care.photon.photonplus.net

internal class GetNotificationScheduleLogout(
        private val receiver: Api
) : () -> Unit {
    override fun invoke() {
        receiver.onLogout()
    }
}
