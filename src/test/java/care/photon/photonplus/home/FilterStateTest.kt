/*
 * Checks Home's admission-state tabs: each tab limits the rows to patients in that state and marks
 * itself selected with white text. The second test edits the server's patient records before
 * sign-in, so the first load already sees the changes. It then checks that an empty tab shows a
 * message naming that state.
 */
package care.photon.photonplus.home

import android.widget.TextView
import androidx.core.content.ContextCompat
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h900dp")
class FilterStateTest : AppTest() {
    /**
     * A tab counts as selected only when its text color equals the white color resource.
     */
    private fun selected(id: Int) = view<TextView>(id).currentTextColor == ContextCompat.getColor(activity, R.color.white)

    @Test
    fun filterByAdmissionState() {
        home()
        assertEquals(setOf("Alice Brown", "Robert Green", "Carol White"), rows().toSet())
        assertEquals(listOf(true, false, false), listOf(R.id.filter_admitted, R.id.filter_discharged, R.id.filter_pre_admit).map(::selected))

        click(R.id.filter_discharged)
        idleUntil("discharged") { rows() == listOf("Daniel Black") }
        assertEquals(listOf(false, true, false), listOf(R.id.filter_admitted, R.id.filter_discharged, R.id.filter_pre_admit).map(::selected))

        click(R.id.filter_pre_admit)
        idleUntil("pre-admit") { rows() == listOf("Emma Gray") }

        click(R.id.filter_admitted)
        idleUntil("admitted") { rows().size == 3 }
    }

    @Test
    fun anEmptyStateNamesTheFilter() {
        // Patient 4 leaves the discharged group and patient 5 leaves pre-admit; this happens
        // before home() so that the first fetch returns the edited records.
        serverPatient(4).put("discharged", false)
        serverPatient(5).put("onPreAdmit", false)
        home()
        click(R.id.filter_discharged)
        idleUntil("no discharged") { shows(activity.getString(R.string.you_have_no_discharged_patients_in_your_list)) }
        // Emma is neither admitted nor on pre-admit now: she shows under no filter.
        click(R.id.filter_pre_admit)
        idleUntil("no pre-admitted") { shows(activity.getString(R.string.you_have_no_preadmitted_patients_in_your_list)) }
        click(R.id.filter_admitted)
        // The three admitted rows plus the formerly discharged patient 4 make four.
        idleUntil("admitted") { rows().size == 4 }
        assertFalse(rows().contains("Emma Gray"))
    }
}
