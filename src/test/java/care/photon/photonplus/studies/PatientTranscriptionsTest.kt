/*
 * Opens a patient's transcriptions tile, taps the Progress note entry, then checks that the app
 * lands in the monospace viewer, shows that note's text and title, and hides the loading overlay.
 */
package care.photon.photonplus.studies

import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.openPatient
import care.photon.photonplus.chart.openTile
import care.photon.photonplus.chart.tapText
import org.junit.Assert.assertEquals
import org.junit.Test

class PatientTranscriptionsTest : AppTest() {
    @Test
    fun aTranscriptionIsReadInTheMonospaceViewer() {
        openPatient()
        openTile(R.id.transcriptions, "History and physical")
        tapText("Progress note")
        assertEquals(R.id.patientMonospaceViewerFragment, destination())
        idleUntil("transcription") { shows("Chest pain improved.") && shows("Progress note") }
        // The overlay is checked only after the wait, once the text has loaded.
        assertEquals(false, view<android.view.View>(R.id.loading_overlay).isShown)
    }
}
