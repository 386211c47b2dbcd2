/*
 * Signs in a user with pending network invitations and answers them on the invite screen,
 * accepting one location and declining the other. The answer helper finds a row by its text,
 * climbs to the enclosing NetworkInviteView, taps it to open the choice and clicks the given
 * button. After the first answer the test waits for the popup to close and the list to shrink to
 * one row before it answers the second. The end state is checked both on the server's user record
 * and on the app's current user.
 */
package care.photon.photonplus.session

import android.view.View
import android.view.ViewGroup
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.components.NetworkInviteView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class NetworkInviteTest : AppTest() {
    @Before
    fun termsAccepted() = activity.preference.put("accept_tou", true)

    private fun answer(location: String, @androidx.annotation.IdRes button: Int) {
        idleUntil(location) { shows(location) }
        // findViewWithText returns the innermost view holding the text, so the loop walks up
        // through parents until it reaches the row. The cast throws ClassCastException if the walk
        // passes the decor view without finding one.
        var row: View = activity.window.decorView.findViewWithText(location)
        while (row !is NetworkInviteView) row = row.parent as View
        row.performClick()
        idle()
        click(button)
    }

    /**
     * Collects every view under this one whose text matches and returns the first. first() throws
     * NoSuchElementException when nothing matches.
     */
    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    @Test
    fun acceptingAndDecliningChangesMyNetworks() {
        type(R.id.email, "drpatel")
        type(R.id.password, "password5")
        click(R.id.login_button)
        idleUntil("invitations") {
            // The biometric question may appear before the invitations, and declining it lets
            // navigation continue.
            if (view<View>(R.id.biometric_opt_flow).isShown) click(R.id.decline_biometrics)
            destination() == R.id.networkInviteFragment
        }
        answer("Lakeview Heart Institute", R.id.accept)
        // Waits until exactly one invited location is left across all invited networks, meaning
        // the accepted one has been removed from the two.
        idleUntil("first answer") { activity.currentUser?.inviteNetworks?.sumOf { it.locations.size } == 1 }
        idleUntil("popup closed, list refreshed") {
            val rows = view<ViewGroup>(R.id.network_invite_container)
            view<View>(R.id.dismiss_click).visibility == View.GONE &&
                (0 until rows.childCount).count { rows.getChildAt(it) is NetworkInviteView } == 1
        }
        answer("Riverside North Campus", R.id.decline)
        idleUntil("home") { destination() == R.id.homeFragment }

        val user = server.state()["users"].single { it["UserName"].asText() == "drpatel" }
        // The user's location list must be exactly these two entries, and no invitations may
        // remain.
        assertEquals(listOf("201", "202"), user["_locations"].map { it.asText() })
        assertEquals(0, user["_invitedLocations"].size())
        assertEquals(listOf("Lakeview Heart Institute", "Lakeview Medical Center"),
            activity.currentUser!!.networks.flatMap { it.locations }.mapNotNull { it.name }.sorted())
    }
}
