/*
 * Covers two ways a session ends. A logout from Profile must return to sign-in with an empty auth
 * token, and the next user must see their own patient list. When the server expires every session,
 * an action that calls the server must send the app to sign-in. After signing in again, a pause
 * and resume must leave the app on home.
 */
package care.photon.photonplus.session

import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.home.rows
import care.photon.photonplus.net.Api
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class LogoutTest : AppTest() {
    @Before
    fun termsAccepted() = activity.preference.put("accept_tou", true)

    /**
     * Switches tabs by setting the bottom bar's selected item, then waits for navigation to reach
     * Profile.
     */
    private fun openProfile() {
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profileFragment
        idleUntil("profile") { destination() == R.id.profileFragment }
    }

    @Test
    fun logOutFromProfile() {
        signIn()
        openProfile()
        click(R.id.logout)
        idleUntil("sign-in") { destination() == R.id.signInFragment }
        assertTrue(view<View>(R.id.sign_in_flow).isShown)
        assertEquals("", activity.apiToken.authToken)

        // The next user sees their own patients, not the list left from the previous one.
        signIn("njones", "password2")
        idleUntil("njones's patients") { rows().sorted() == listOf("Alice Brown", "Robert Green") }
    }

    @Test
    fun aRejectedTokenLogsOutOnceOnly() {
        signIn()
        openProfile()
        // Expires every stored session on the server, so the next authenticated request the app
        // makes is rejected.
        server.state()["sessions"].forEach { (it as ObjectNode).put("Expires", 0) }
        click(R.id.accept_calls)
        idleUntil("sign-in") { destination() == R.id.signInFragment }
        // The onLogout value must read false after the logout has been handled. The `!!` fails the
        // test if the value is null.
        assertFalse(Api.onLogout.value!!)

        type(R.id.password, "password1")
        click(R.id.login_button)
        idleUntil("home again") { destination() == R.id.homeFragment }
        // A pause and resume after the new sign-in must not trigger a second logout; the last
        // assertion expects the app to still be on home.
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(activity)
            callActivityOnResume(activity)
        }
        idle()
        assertEquals(R.id.homeFragment, destination())
    }
}
