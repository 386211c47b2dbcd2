/*
 * Opens the transcriptions tile and checks three things. Notes must be listed alongside the other
 * transcriptions, and a nursing note must open in the monospace viewer with its text. The loading
 * overlay must be hidden once the text shows.
 */
package care.photon.photonplus.studies

import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.openPatient
import care.photon.photonplus.chart.openTile
import care.photon.photonplus.chart.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PatientNotesTest : AppTest() {
    @Test
    fun notesListBesideTranscriptionsAndANoteOpens() {
        openPatient()
        openTile(R.id.transcriptions, "Nursing note")
        assertTrue(shows("History and physical") && shows("Progress note"))
        tapText("Nursing note")
        assertEquals(R.id.patientMonospaceViewerFragment, destination())
        idleUntil("note") { shows("Patient resting comfortably.") }
        // The overlay must be hidden once the text is on screen, not left over it.
        assertEquals(false, view<android.view.View>(R.id.loading_overlay).isShown)
    }
}
