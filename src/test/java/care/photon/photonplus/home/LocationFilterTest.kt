/*
 * Checks Home's location popup: it lists All Patients and the named locations. Picking one limits
 * the rows, closes the popup and updates the label and badge, and picking All Patients restores
 * the rows and hides the badge.
 */
package care.photon.photonplus.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h900dp")
class LocationFilterTest : AppTest() {
    /**
     * Opens the popup, idles so that its rows are added, then clicks the first row whose texts
     * include the label.
     */
    private fun pick(label: String) {
        click(R.id.location_filter_text)
        val items = popup().contentView.findViewById<ViewGroup>(R.id.location_container)
        idle()
        (0 until items.childCount).map { items.getChildAt(it) }.first { label in texts(it) }.performClick()
        idle()
    }

    @Test
    fun filterByFacility() {
        home()
        click(R.id.location_filter_text)
        val shown = texts(popup().contentView)
        assertEquals(listOf("All Patients", "Riverside Health", "Riverside General Hospital", "Riverside North Campus", "Lakeview Clinics", "Lakeview Medical Center"),
            shown.filter { it.first().isLetter() })
        popup().dismiss()

        pick("Lakeview Medical Center")
        idleUntil("one facility") { rows() == listOf("Carol White") }
        assertFalse(popup().isShowing)
        assertEquals("Lakeview Medical Center", view<TextView>(R.id.location_filter_text).text)
        assertEquals("2", view<TextView>(R.id.location_badge).text)

        pick("All Patients")
        idleUntil("all patients") { rows().size == 3 }
        // With All Patients picked, the badge is gone instead of reading 2.
        assertEquals(View.GONE, view<View>(R.id.location_badge).visibility)
    }
}
