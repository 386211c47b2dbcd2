/*
 * Checks the second-factor step for a user whose device is not yet verified. A refused activation
 * code keeps the flow open with an error, and an accepted one moves on to the biometric question
 * and then home. Afterwards the server's device record for user id 4 must hold this app's device
 * token and be marked verified.
 */
package care.photon.photonplus.session

import android.view.View
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class DeviceActivationTest : AppTest() {
    @Before
    fun termsAccepted() = activity.preference.put("accept_tou", true)

    @Test
    fun theActivationCodeVerifiesThisDeviceAndSignsIn() {
        type(R.id.email, "drlee")
        type(R.id.password, "password4")
        click(R.id.login_button)
        idleUntil("second factor") { view<View>(R.id.second_factor_flow).isShown }

        // The test server refuses this code, and the flow must stay shown so the user can try
        // again.
        type(R.id.activation_code, "111111")
        click(R.id.activate_device)
        idleUntil("code rejected") { shows("Error activating this device. Please check the code and try again.") }
        assertTrue(view<View>(R.id.second_factor_flow).isShown)

        type(R.id.activation_code, "482913")
        click(R.id.activate_device)
        idleUntil("biometric question") { view<View>(R.id.biometric_opt_flow).isShown }
        click(R.id.decline_biometrics)
        idleUntil("home") { destination() == R.id.homeFragment && shows("Carol White") }
        val device = server.state()["devices"].single { it["UserId"].asInt() == 4 }
        assertEquals(activity.apiToken.devToken, device["Device"].asText())
        assertTrue(device["Verified"].asBoolean())
    }
}
