/*
 * Checks that the app starts on the sign-in screen and that signing in with the default
 * credentials leads to a patient list showing the seeded patient.
 */
package care.photon.photonplus

import care.photon.photonplus.models.view.Patient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : AppTest() {
    @Test
    fun signInShowsMyPatients() {
        assertEquals(R.id.signInFragment, destination())
        signIn()
        idleUntil("patient list") { activity.patientViewModel.patientList?.isNotEmpty() == true }
        assertTrue(shows("Alice Brown"))
    }
}
