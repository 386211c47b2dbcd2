/*
 * Covers the labs list and one lab's detail, plus two failures made by editing the stub state
 * during the test. Removing the patient makes the labs fetch fail. Emptying the labs makes the
 * detail fetch fail, and the screen returns to the list with its loader hidden.
 */
package care.photon.photonplus.chart

import android.view.View
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.fasterxml.jackson.databind.node.ArrayNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PatientLabsTest : AppTest() {
    @Test
    fun labsThenALabsDetail() {
        openPatient()
        openTile(R.id.labs, "4/29/24")
        tapText("4/29/24")
        idleUntil("lab detail") { shows("White blood cells") && shows("11.2 K/uL") && shows("12.8 g/dL") }
        click(R.id.back)
        // Waits for the list's later date and also for the detail's text to be gone, so the back
        // step is fully finished.
        idleUntil("labs list") { shows("4/30/24") && !shows("White blood cells") }
        assertEquals(R.id.patientLabsFragment, destination())
    }

    @Test
    fun aFailedFetchSaysSo() {
        openPatient()
        // She goes once the server has read her for the chart's own fetches, whose errors would replace this one.
        idleUntil("chart fetches") { synchronized(server) { server.requests.count { it.matches(Regex("GET api/(media|patientsummary|patientmessages)/1")) } } == 5 }
        // The removal happens under the same lock, so it does not interleave with a request the
        // server is handling.
        synchronized(server) { (server.state().path("patients") as ArrayNode).remove(0) }
        click(R.id.labs)
        idleUntil("error") { shows("Error retrieving Patient Labs. Please try again later or contact support.") }
        assertFalse(shows("4/29/24"))
    }

    @Test
    fun aFailedLabDetailBringsTheListBack() {
        openPatient()
        openTile(R.id.labs, "4/29/24")
        (server.state().path("labs") as ArrayNode).removeAll()
        tapText("4/29/24")
        idleUntil("error") { shows("Error retrieving Patient Lab. Please") }
        assertTrue(shows("4/29/24"))
        // The loading indicator must be hidden again after the failure. It is read from the
        // current page's own view because another page may hold a view with the same id.
        assertEquals(View.GONE, page().requireView().findViewById<View>(R.id.loading).visibility)
    }
}
