/*
 * Drives Home's patient search against the test server: open search, type a query, let the main
 * looper run, then poll until rows or messages appear. Tapping a result adds that patient to the
 * signed-in user's list on the server and empties the search box. A query that is too short or
 * matches nobody leaves the stored list unchanged.
 */
package care.photon.photonplus.home

import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h900dp")
class AddPatientTest : AppTest() {
    /**
     * Types the query, then moves the main looper on by 200 ms so that work posted with a delay
     * after typing has run before the test checks.
     */
    private fun search(query: String) {
        type(R.id.search_input, query)
        later(200)
    }

    @Test
    fun findAPatientAndAddThem() {
        home()
        click(R.id.search_icon)
        search("fra")
        idleUntil("search results") { rows() == listOf("Frank Moore") }

        touch(row("Frank Moore"))
        // A single tap is only settled once the double-tap window has passed, so the clock is
        // moved past that window.
        later(ViewConfiguration.getDoubleTapTimeout().toLong())
        idleUntil("Frank on my list") { 6 in myList() && "Frank Moore" in rows() }
        // The new id 6 goes to the end of the stored list, after the five ids already there.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), myList())
        assertEquals("", view<TextView>(R.id.search_input).text.toString())
    }

    @Test
    fun aShortQueryOrOneMatchingNobodyFindsNoOne() {
        home()
        click(R.id.search_icon)
        search("fr")
        // Two characters send no search request, and the server's request log is read while
        // holding the server's lock.
        assertFalse(synchronized(server) { server.requests.any { "existingpatients" in it } })
        assertTrue(shows(activity.getString(R.string.enter_a_search_query_longer_than_3_characters_to_find_a_patient)))
        assertEquals(emptyList<String>(), rows())

        search("zzz")
        idleUntil("no match") { shows(activity.getString(R.string.no_patients_found_for_your_search)) }
        assertEquals(listOf(1, 2, 3, 4, 5), myList())
    }

    @Test
    fun withoutPatientAddTheSearchStaysShut() {
        signIn("njones", "password2")
        idleUntil("patient rows") { rows().isNotEmpty() }
        click(R.id.search_icon)
        assertFalse(view<View>(R.id.patient_list_empty_state).isShown)
        assertTrue(rows().isNotEmpty())
    }
}
