/*
 * Covers the patient PDF screen. The facesheet opened from the settings menu must show the
 * patient's details, with printing enabled and the loading indicator gone. A cardiology document
 * whose bytes are not a PDF must hide the PDF view and fall back to the image viewer.
 */
package care.photon.photonplus.studies

import android.view.View
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.openPatient
import care.photon.photonplus.chart.openTile
import care.photon.photonplus.chart.tapText
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PatientPdfTest : AppTest() {
    @Test
    fun theFacesheetIsShownAndPrintable() {
        openPatient()
        click(R.id.settings)
        click(R.id.facesheet)
        assertEquals(R.id.patientPDFFragment, destination())
        idleUntil("facesheet") { shows("Patient: Alice Brown") && shows("Chief complaint: Chest pain") }
        assertTrue(view<View>(R.id.print).isEnabled)
        assertEquals(View.GONE, view<View>(R.id.loading).visibility)
    }

    @Test
    fun aDocumentThatIsNoPdfFallsBackToTheImageViewer() {
        (server.state().path("cardios")[0] as ObjectNode).put("ImageUrl", "/images/cardio/311")
        openPatient()
        openTile(R.id.cardiology, "12-lead EKG")
        tapText("12-lead EKG")
        // The bytes are an image: the image viewer takes over from the PDF view.
        idleUntil("fallback") { view<View>(R.id.pdf_view).visibility == View.GONE }
        // The loading indicator must also end up hidden on the fallback path.
        assertEquals(View.GONE, view<View>(R.id.loading).visibility)
    }
}
