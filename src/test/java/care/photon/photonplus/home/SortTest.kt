/*
 * Checks Home's sort popup: each option reorders the rows by name, by bed and room, or by urgency.
 * The picked option gets the photon_blue background.
 */
package care.photon.photonplus.home

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h900dp")
class SortTest : AppTest() {
    /**
     * Opens the popup, clicks the option, idles and returns the option's view so that the caller
     * can check its highlight.
     */
    private fun sortBy(id: Int): View {
        click(R.id.sort_patients)
        val option = popup().contentView.findViewById<View>(id)
        option.performClick()
        idle()
        return option
    }

    @Test
    fun sortByNameThenBedThenUrgency() {
        // Carol's results all read: by urgency she comes last (Alice 11 new items, Robert 4, Carol 1).
        server.state().forEach { c -> c.forEach { if (it["PatientId"]?.asInt() == 3) (it as ObjectNode).put("IsNew", false) } }
        home()
        // The default order, before any sort is chosen.
        assertEquals(listOf("Alice Brown", "Robert Green", "Carol White"), rows())
        val byName = sortBy(R.id.sort_name)
        idleUntil("by name") { rows() == listOf("Alice Brown", "Carol White", "Robert Green") }
        assertEquals(ContextCompat.getColor(activity, R.color.photon_blue), (byName.background as ColorDrawable).color)

        sortBy(R.id.sort_bed_room)
        idleUntil("by room") { rows() == listOf("Carol White", "Robert Green", "Alice Brown") }

        sortBy(R.id.sort_urgency)
        idleUntil("by urgency") { rows() == listOf("Alice Brown", "Robert Green", "Carol White") }
    }
}
