/*
 * Opens the vitals screen, taps heart rate and checks that its three history values replace the
 * vitals list.
 */
package care.photon.photonplus.chart

import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.junit.Assert.assertFalse
import org.junit.Test

class PatientVitalsTest : AppTest() {
    @Test
    fun vitalsThenAVitalsHistory() {
        openPatient()
        openTile(R.id.vitals, "132/80")
        tapText("Heart rate")
        idleUntil("heart rate history") { shows("76 bpm") && shows("82 bpm") && shows("88 bpm") }
        assertFalse(shows("132/80"))
    }
}
