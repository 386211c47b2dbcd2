/*
 * Checks Home's list refresh and empty state. A refresh refetches the list and shows edits made on
 * the server, an emptied list shows a message and an add button, and a stopped server leads to an
 * error message.
 */
package care.photon.photonplus.home

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h900dp")
class PatientListTest : AppTest() {
    /**
     * Calls SwipeRefreshLayout's private listener through reflection, which starts a refresh
     * without a drag gesture; getDeclaredField throws if no field has that name.
     */
    private fun pull() {
        val refresh = view<SwipeRefreshLayout>(R.id.swipe_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun pullingRefreshesMyList() {
        home()
        assertEquals(setOf("Alice Brown", "Robert Green", "Carol White"), rows().toSet())
        assertTrue(shows("Chest pain"))
        assertNotNull(view<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.homeFragment))

        // The server record changes before the pull, so the new complaint can only appear through
        // a refetch.
        serverPatient(2).put("chiefComplaint", "Sepsis")
        pull()
        idleUntil("the changed patient") { shows("Sepsis") }
        // The spinner must be off once the refresh has finished.
        assertFalse(view<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
    }

    @Test
    fun anEmptyListSaysSoAndOffersToAdd() {
        (server.state()["users"][0]["_patients"] as com.fasterxml.jackson.databind.node.ArrayNode).removeAll()
        signIn()
        idleUntil("empty state") { view<View>(R.id.patient_list_empty_state).isShown }
        assertEquals(activity.getString(R.string.you_have_no_admitted_patients_in_your_list), view<TextView>(R.id.patient_list_empty_state).text)
        assertTrue(view<View>(R.id.add_a_patient).isShown)
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun aFailedRefreshTellsTheUser() {
        home()
        server.stop()
        pull()
        idleUntil("error") { shows("Error retrieving Patient list") }
    }
}
