/*
 * Walks a user who is flagged to change their password through the change-password step at
 * sign-in. A mismatched pair and an empty pair are both refused, and the server's password stays
 * the same. A matching pair reaches home, stores the new password on the server and clears
 * MustChangePassword there and in the app's current user. It also leaves the new password stored
 * encrypted under the "fprint_pwd" preference.
 */
package care.photon.photonplus.session

import android.os.Looper
import android.view.View
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PasswordChangeTest : AppTest() {
    @Before
    fun termsAccepted() = activity.preference.put("accept_tou", true)

    @Test
    fun aMustChangeUserSetsANewPasswordBeforeHome() {
        type(R.id.email, "mnewman")
        type(R.id.password, "welcome1")
        click(R.id.login_button)
        idleUntil("change password") { view<View>(R.id.change_password_flow).isShown }
        val user = server.state()["users"].single { it["UserName"].asText() == "mnewman" }

        type(R.id.change_password_1, "better-secret")
        type(R.id.change_password_2, "other-secret")
        click(R.id.change_password_button)
        // The mismatch is checked right after the click, with no waiting, so it is caught before
        // anything reaches the server.
        assertTrue(shows("The passwords do not match."))
        assertEquals("welcome1", user["_password"].asText())

        type(R.id.change_password_1, "")
        type(R.id.change_password_2, "")
        click(R.id.change_password_button)
        // The mismatch message slides out before this one shows.
        idleUntil("empty refused") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shows("Please enter a new password.") }
        // The extra idles give any request that was sent time to finish, so the unchanged password
        // proves that no change reached the server.
        repeat(5) { idle() }
        assertEquals("welcome1", user["_password"].asText())

        type(R.id.change_password_1, "better-secret")
        type(R.id.change_password_2, "better-secret")
        click(R.id.change_password_button)
        idleUntil("home") {
            // The biometric question may show on the way home, and declining it lets the flow
            // continue.
            if (view<View>(R.id.biometric_opt_flow).isShown) click(R.id.decline_biometrics)
            destination() == R.id.homeFragment && shows("Robert Green")
        }
        assertEquals("better-secret", user["_password"].asText())
        assertFalse(user["MustChangePassword"].asBoolean())
        idleUntil("user refreshed") { activity.currentUser?.changePassword == false }
        // Decrypting with the activity's encryption manager must return the new password, which
        // shows the locally stored copy was replaced too.
        assertEquals("better-secret", activity.mEncryptionManager.decrypt(activity.preference.get("fprint_pwd", "")))
    }
}
