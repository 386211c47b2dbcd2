/*
 * Exercises the demographics tile and the tiles that open a single chart field directly. One test
 * drills into a field and comes back to the field list. One leaves a directly opened field
 * straight back to the patient. One blanks a field in the server state before opening, so the app
 * returns to the patient with a snackbar instead of showing the field.
 */
package care.photon.photonplus.chart

import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1000dp")
class PatientDemographicsTest : AppTest() {
    @Test
    fun chartFieldsAndDrilldown() {
        openPatient()
        openTile(R.id.demographics, "MRN001001")
        tapText("Home Medications")
        idleUntil("drilldown") { shows("Metformin 500 mg") && shows("Twice daily") }
        // The field list's MRN has left the screen, which shows that the drilldown replaced the
        // list rather than overlaying it.
        assertFalse(shows("MRN001001"))
        click(R.id.back)
        idleUntil("chart list") { shows("MRN001001") }
        assertEquals(R.id.patientDemographicsFragment, destination())
    }

    @Test
    fun directToOpensTheFieldAndBackLeaves() {
        openPatient()
        openTile(R.id.allergies, "Penicillin")
        assertFalse(shows("MRN001001"))
        click(R.id.back)
        // A field opened straight from its tile returns to the patient home on back, not to the
        // demographics list.
        assertEquals(R.id.patientHomeFragment, destination())
    }

    @Test
    fun directToAnEmptyFieldReturnsToThePatient() {
        (server.state().path("patients")[0].path("_chart")[1].path("Fields")[4] as ObjectNode).put("Value", "")
        // The blank Value was written into the server state before openPatient, so the first fetch
        // of that field already sees it.
        openPatient()
        click(R.id.social_history)
        idleUntil("back on the patient") { destination() == R.id.patientHomeFragment }
        idleUntil("snackbar") { shows("No social history found for this patient.") }
    }
}
