/*
 * Opens the cardiology tile for a patient and checks where each study leads. The EKG opens the PDF
 * screen with its report path as the "url" argument and shows the document. After going back, the
 * echo opens the flipbook with the "cardiology" flag set.
 */
package care.photon.photonplus.studies

import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.openPatient
import care.photon.photonplus.chart.openTile
import care.photon.photonplus.chart.tapText
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Test

class PatientCardiologyTest : AppTest() {
    @Test
    fun anEkgOpensItsPdfAndAnEchoTheStudyViewer() {
        openPatient()
        openTile(R.id.cardiology, "Transthoracic echocardiogram")
        tapText("12-lead EKG")
        assertEquals(R.id.patientPDFFragment, destination())
        // The argument carries a path rather than a full URL, so the PDF screen works out the
        // server address itself.
        assertEquals("/Patient/ViewReportPdf/311", activity.navController.currentBackStackEntry!!.arguments!!.getString("url"))
        idleUntil("EKG document") { shows("12-lead EKG") && shows("Patient: Alice Brown") }
        click(R.id.back)
        idleUntil("cardiology") { shows("Transthoracic echocardiogram") }
        tapText("Transthoracic echocardiogram")
        assertEquals(R.id.patientFlipbookFragment, destination())
        assertEquals(true, activity.navController.currentBackStackEntry!!.arguments!!.getBoolean("cardiology"))
        // Its two folders, the first (6 frames) loaded.
        idleUntil("echo series") { view<RecyclerView>(R.id.folder_list).adapter?.itemCount == 2 && view<Slider>(R.id.scrubber).valueTo == 5f }
    }
}
