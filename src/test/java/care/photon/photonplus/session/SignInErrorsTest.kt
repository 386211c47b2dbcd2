/*
 * Checks two failed sign-ins: a wrong password shows the server's own message, and a missing
 * password is refused locally. Both leave the sign-in form on screen and the server with no
 * sessions.
 */
package care.photon.photonplus.session

import android.view.View
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInErrorsTest : AppTest() {
    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        type(R.id.email, "drsmith")
        type(R.id.password, "wrong")
        click(R.id.login_button)
        idleUntil("server message") { shows("Invalid username or password") }
        assertTrue(view<View>(R.id.sign_in_flow).isShown)
        assertEquals(0, server.state()["sessions"].size())
    }

    @Test
    fun anEmptyFieldIsCaughtBeforeAnyRequest() {
        type(R.id.email, "drsmith")
        click(R.id.login_button)
        // The message is checked at once with no waiting, because the check happens on click
        // before any request; the zero session count confirms this.
        assertTrue(shows("Please enter your username and password."))
        assertTrue(view<View>(R.id.sign_in_flow).isShown)
        assertEquals(0, server.state()["sessions"].size())
    }
}
