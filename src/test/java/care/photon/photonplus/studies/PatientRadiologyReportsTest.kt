/*
 * Navigates straight from the patient home to the radiology reports screen, passing the current
 * patient as the "patient" argument. It then opens a report and checks its text in the monospace
 * viewer.
 */
package care.photon.photonplus.studies

import androidx.core.os.bundleOf
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.openPatient
import care.photon.photonplus.chart.tapText
import org.junit.Assert.assertEquals
import org.junit.Test

class PatientRadiologyReportsTest : AppTest() {
    @Test
    fun reportsScreenOpensAReport() {
        openPatient()
        // The screen is reached through this action with the patient bundle, with no tile tap
        // involved.
        activity.navigate(R.id.action_patientHomeFragment_to_patientRadiologyReportsFragment, bundleOf("patient" to activity.currentPatientViewModel.patient))
        idleUntil("reports") { shows("CT Head without contrast report") }
        tapText("CT Head without contrast report")
        assertEquals(R.id.patientMonospaceViewerFragment, destination())
        idleUntil("report text") { shows("EXAM: CT Head without contrast") }
    }
}
