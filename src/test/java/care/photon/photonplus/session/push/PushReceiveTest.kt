/*
 * Delivers a push message straight to an FCMManager built by Robolectric and checks both of its
 * effects. The home list must refetch and show the patient's changed chief complaint, and a
 * notification must be posted. The notification must use threadId 7 as its id, the message body as
 * its text, the patient channel and the push icon, and a tap intent aimed at RootActivity.
 */
package care.photon.photonplus.session.push

import android.Manifest
import android.app.NotificationManager
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.util.FCMManager
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushReceiveTest : AppTest() {
    @Before
    fun notificationsAllowed() {
        activity.preference.put("accept_tou", true)
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun aPushIsShownAndHomeRefetches() {
        signIn()
        idleUntil("patients") { shows("Chest pain") }
        (server.state()["patients"].single { it["patientId"].asInt() == 1 } as ObjectNode).put("chiefComplaint", "Syncope")

        // create() runs the service's onCreate before the message is handed to it.
        val fcm = Robolectric.buildService(FCMManager::class.java).create().get()
        fcm.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("body", "New lab result for Alice Brown").addData("threadId", "7").addData("patientId", "1").build())
        idleUntil("refetched list") { shows("Syncope") }

        val notifications = activity.getSystemService(NotificationManager::class.java)!!
        // The notification is looked up by id 7, the same value sent as threadId in the message
        // data.
        val notification = shadowOf(notifications).getNotification(7)
        assertEquals("New lab result for Alice Brown", shadowOf(notification).contentText)
        assertEquals("push_channel_patient", notification.channelId)
        assertEquals(R.drawable.push_icon, notification.smallIcon.resId)
        // The saved intent behind the pending intent shows which activity a tap would open.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RootActivity::class.java.name, tap.component!!.className)
    }
}
