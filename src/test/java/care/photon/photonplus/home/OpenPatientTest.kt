/*
 * Checks that a single tap on a Home row opens the patient screen, shows that row's name in the
 * header and makes patient id 1 the activity's current patient.
 */
package care.photon.photonplus.home

import android.view.ViewConfiguration
import android.widget.TextView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h900dp")
class OpenPatientTest : AppTest() {
    @Test
    fun tapARowToOpenThePatient() {
        home()
        touch(row("Alice Brown"))
        // Lets the double-tap window pass so that the touch settles as one tap.
        later(ViewConfiguration.getDoubleTapTimeout().toLong())
        idleUntil("patient screen") { destination() == R.id.patientHomeFragment }
        idleUntil("header") { view<TextView>(R.id.patient_name).text == "Alice Brown" }
        assertEquals(1, activity.currentPatientViewModel.patient?.patientId)
    }
}
