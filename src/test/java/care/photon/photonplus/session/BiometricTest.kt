/*
 * Runs biometric sign-in end to end against the test server. A shared helper signs in, opts into
 * biometrics, approves the system prompt through Robolectric's ShadowBiometricPrompt and logs out,
 * which leaves the sign-in screen with its biometric button. One test then approves the prompt
 * again and expects home and a second server session. The other first changes the password held by
 * the server, then expects the app to stay on sign-in, ask for the credentials and leave the
 * password field empty.
 */
package care.photon.photonplus.session

import android.view.View
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowBiometricPrompt

class BiometricTest : AppTest() {
    /**
     * Runs before each test, so the "accept_tou" preference is already true when sign-in runs.
     */
    @Before
    fun termsAccepted() = activity.preference.put("accept_tou", true)

    /** Signs in, says yes to biometrics and confirms on the device's prompt, then logs out from Profile. */
    private fun optInAndLogOut() {
        type(R.id.email, "drsmith")
        type(R.id.password, "password1")
        click(R.id.login_button)
        idleUntil("biometric question") { view<View>(R.id.biometric_opt_flow).isShown }
        click(R.id.use_biometrics)
        // The prompt opens after the opt-in click, so the test waits for it to exist before
        // approving it.
        idleUntil("prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idleUntil("home") { destination() == R.id.homeFragment }
        // Opting in must have stored the "use_biometric" flag; after logout the biometric button
        // must also be shown.
        assertTrue(activity.preference.get("use_biometric", false))
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profileFragment
        idle()
        click(R.id.logout)
        idleUntil("sign-in") { destination() == R.id.signInFragment && view<View>(R.id.biometric).isShown }
    }

    @Test
    fun theBiometricButtonSignsInWithTheStoredPassword() {
        optInAndLogOut()
        click(R.id.biometric)
        idleUntil("prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idleUntil("home") { destination() == R.id.homeFragment && shows("Alice Brown") }
        // Two sessions are expected: one from the helper's password sign-in and one from this
        // biometric sign-in.
        assertEquals(2, server.state()["sessions"].size())
    }

    @Test
    fun aPasswordChangedElsewhereAsksForTheCredentials() {
        optInAndLogOut()
        (server.state()["users"].single { it["UserName"].asText() == "drsmith" } as ObjectNode).put("_password", "changed")
        click(R.id.biometric)
        idleUntil("prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idleUntil("message") { shows("You must re-authenticate with your credentials to use Biometric sign in.") }
        // The stale stored password must not be filled into the field, and navigation must stay on
        // sign-in.
        assertEquals("", view<android.widget.TextView>(R.id.password).text.toString())
        assertEquals(R.id.signInFragment, destination())
    }
}
