/*
 * Checks that the token Firebase hands to FCMManager is registered on the server for this device
 * after sign-in. Without any token, the user must see an error and the server must store none. The
 * service is built lazily, once per test instance, and setup leaves the terms accepted and
 * notifications allowed.
 */
package care.photon.photonplus.session.push

import android.Manifest
import care.photon.photonplus.AppTest
import care.photon.photonplus.util.FCMManager
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTokenTest : AppTest() {
    /**
     * The lazy delegate builds the service the first time fcm is used in a test and reuses it
     * after that.
     */
    private val fcm by lazy { Robolectric.buildService(FCMManager::class.java).create().get() }

    /** Notifications allowed; the host shows Dexter's permission screen, which ends any request it still had open. */
    @Before
    fun notificationsAllowed() {
        activity.preference.put("accept_tou", true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(DexterActivity::class.java).setup()
        idle()
    }

    /**
     * Returns the NotificationToken text of the server's device record for user id 1, or null when
     * there is no such record or field.
     */
    private fun pushToken() = server.state()["devices"].firstOrNull { it["UserId"].asInt() == 1 }?.get("NotificationToken")?.asText()

    @Test
    fun theTokenFirebaseGaveIsRegisteredForThisDevice() {
        // The token is handed over before sign-in, and the test expects it on the server only
        // after the session exists.
        fcm.onNewToken("fcm-token-1")
        signIn()
        idleUntil("token on the server") { pushToken() == "fcm-token-1" }
        val device = server.state()["devices"].single { it["UserId"].asInt() == 1 }
        // The record must belong to this app's device token, not just to the user.
        assertEquals(activity.apiToken.devToken, device["Device"].asText())
        // No error message may appear when a token was available.
        assertFalse(shows("Error getting token for push notifications"))
    }

    @Test
    fun withoutAnyTokenTheUserIsTold() {
        signIn()
        idleUntil("message") { shows("Error getting token for push notifications") }
        assertNull(pushToken())
    }
}
