/*
 * Opens the radiology tile and checks the study group counts, the reports tab and an X-ray study's
 * feed in the flipbook. The feed must hold two images, show a "1 of 2" position label and be laid
 * out below the study information.
 */
package care.photon.photonplus.studies

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.openPatient
import care.photon.photonplus.chart.openTile
import care.photon.photonplus.chart.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1000dp")
class PatientRadiologyTest : AppTest() {
    @Test
    fun studyGroupsReportsAndAnXrayFeed() {
        openPatient()
        openTile(R.id.radiology, "CT Head without contrast")
        // Each study group's label carries its count, one study each here.
        assertTrue(shows("X-Ray (1)") && shows("CT (1)"))
        click(R.id.reports)
        idleUntil("reports") { shows("Chest X-Ray, 2 views report") && shows("CT Head without contrast report") }
        // Switching back to the studies tab is needed before a study row can be tapped.
        click(R.id.studies)
        tapText("Chest X-Ray, 2 views")
        assertEquals(R.id.patientFlipbookFragment, destination())
        idleUntil("x-ray feed") { shows("1 of 2") }
        // The adapter must hold both images that the "1 of 2" label refers to.
        assertEquals(2, view<RecyclerView>(R.id.xray_feed).adapter!!.itemCount)
        // The feed sits below the study's title and Report button, not over them.
        assertTrue(view<View>(R.id.xray_feed).top >= view<View>(R.id.study_information).bottom)
    }
}
