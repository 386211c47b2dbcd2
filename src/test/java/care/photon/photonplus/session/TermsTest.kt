/*
 * Checks the terms-of-use gate. A user who has not accepted is sent to the terms screen, which
 * loads Terms.html from the server, and accepting leads home. A simulated restart keeps the
 * acceptance while "pref_app_version" is unchanged, and clears it after another version is stored
 * there.
 */
package care.photon.photonplus.session

import android.view.View
import android.webkit.WebView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.util.NetworkingConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TermsTest : AppTest() {
    /** The host starts the app again: PhotonApplication.onCreate runs, and the URLs are pointed at the server again. */
    private fun restartApp() {
        activity.photonApplication.onCreate()
        NetworkingConstants.API_URL = server.apiUrl()
        NetworkingConstants.BASE_URL = server.baseUrl()
    }

    @Test
    fun theTermsAreAcceptedOncePerInstalledVersion() {
        type(R.id.email, "drsmith")
        type(R.id.password, "password1")
        click(R.id.login_button)
        idleUntil("terms") {
            if (view<View>(R.id.biometric_opt_flow).isShown) click(R.id.decline_biometrics)
            destination() == R.id.termsFragment
        }
        assertEquals("${server.baseUrl()}/Terms.html", shadowOf(view<WebView>(R.id.terms_webview)).lastLoadedUrl)
        click(R.id.accept_terms)
        idleUntil("home") { destination() == R.id.homeFragment && shows("Alice Brown") }

        restartApp()
        // The default here is false, so only a stored true passes.
        assertTrue(activity.preference.get("accept_tou", false))
        // Stores a version string that the next restart must treat as a different install.
        activity.preference.put("pref_app_version", "4.9.0")
        restartApp()
        // The default here is true, so a missing key would fail the assertion; only an explicit
        // false passes.
        assertFalse(activity.preference.get("accept_tou", true))
    }
}
