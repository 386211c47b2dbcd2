/*
 * Checks that a user record changed on the server reaches the app. After the signed-in user is
 * renamed in the server's state, an action on Profile that contacts the server must leave both the
 * screen and currentUser showing the new name.
 */
package care.photon.photonplus.session

import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class UserUpdateTest : AppTest() {
    @Before
    fun termsAccepted() = activity.preference.put("accept_tou", true)

    @Test
    fun aChangeMadeElsewhereReachesTheCurrentUser() {
        signIn()
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profileFragment
        idleUntil("profile") { shows("John Smith") }
        (server.state()["users"].single { it["UserName"].asText() == "drsmith" } as ObjectNode).put("Name", "Jonathan Smith")

        // The edit was made only in the server's state, so the new name can appear only after the
        // app fetches the user again.
        click(R.id.accept_calls)
        idleUntil("refreshed user") { shows("Jonathan Smith") }
        assertEquals("Jonathan Smith", activity.currentUser?.fullName)
    }
}
