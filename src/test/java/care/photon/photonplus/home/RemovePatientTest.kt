/*
 * Checks Home's editing mode: a long press or a sideways fling shows the remove buttons. Removing
 * a row drops that id from the stored list and keeps the others in order.
 */
package care.photon.photonplus.home

import android.view.View
import android.view.ViewConfiguration
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h900dp")
class RemovePatientTest : AppTest() {
    /**
     * Looks only at the first remove button found in the list's view tree.
     */
    private fun removeShown() = view<View>(R.id.patient_list).findViewById<View>(R.id.remove).isShown

    @Test
    fun longPressThenRemoveAPatient() {
        home()
        // The finger stays down with no lift, and the clock then runs 50 ms past the long-press
        // timeout.
        touch(row("Robert Green"), lift = false)
        later(ViewConfiguration.getLongPressTimeout() + 50L)
        idleUntil("remove buttons") { removeShown() }

        row("Robert Green").findViewById<View>(R.id.remove).performClick()
        idleUntil("Robert off the list") { "Robert Green" !in rows() }
        assertEquals(listOf(1, 3, 4, 5), myList())
    }

    @Test
    fun onlyASidewaysFlingTogglesEditing() {
        home()
        // A 290 px move straight down does nothing. A 290 px move to the right within 50 ms turns
        // editing on, and a 290 px move to the left, from 10 to -280, turns it off.
        touch(row("Alice Brown"), toX = 10f, toY = 300f)
        idle()
        assertEquals(false, removeShown())
        touch(row("Alice Brown"), toX = 300f)
        idleUntil("editing") { removeShown() }
        touch(row("Alice Brown"), toX = -280f)
        idleUntil("editing off") { !removeShown() }
    }
}
