/*
 * Checks the forgot-password flow against the test server. An unknown email gives an error and
 * leaves the flow open. A known email returns to sign-in with a confirmation, and the server's
 * user gets a new password with MustChangePassword set.
 */
package care.photon.photonplus.session

import android.os.Looper
import android.view.View
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ForgotPasswordTest : AppTest() {
    @Test
    fun aTemporaryPasswordIsSentForAKnownEmailOnly() {
        click(R.id.forgot_password)
        type(R.id.reset_email, "nobody@riverside.example")
        click(R.id.reset_password)
        idleUntil("error") { shows("Error resetting password. Please try again later or contact support.") }
        assertTrue(view<View>(R.id.forgot_password_flow).isShown)

        type(R.id.reset_email, "john.smith@riverside.example")
        click(R.id.reset_password)
        // Advances the main looper's clock by 50 ms on each check, so work posted with a delay
        // gets to run while the test waits for the message.
        idleUntil("answer") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shows("Your new temporary password has been sent to your email address.") }
        assertTrue(view<View>(R.id.sign_in_flow).isShown)
        val user = server.state()["users"].single { it["UserName"].asText() == "drsmith" }
        // The test only checks that the password changed, because it does not know the new value.
        assertNotEquals("password1", user["_password"].asText())
        assertEquals(true, user["MustChangePassword"].asBoolean())
    }
}
