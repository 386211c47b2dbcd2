/*
 * Opens the labs list, a dated lab and then one result. It waits for the line chart and checks the
 * plotted y values, plus the reference range and lab name shown with the chart.
 */
package care.photon.photonplus.chart

import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Test

class PatientLabGraphTest : AppTest() {
    @Test
    fun aLabsTrendIsDrawnFromTheServersPoints() {
        openPatient()
        openTile(R.id.labs, "4/29/24")
        tapText("4/29/24")
        idleUntil("lab detail") { shows("Hemoglobin") }
        tapText("Hemoglobin")
        assertEquals(R.id.patientLabGraphFragment, destination())
        // The chart's data stays null until the graph fetch has been applied, so the wait polls
        // for it instead of idling a fixed time.
        idleUntil("graph") { view<LineChart>(R.id.chart).data != null }
        // Her three hemoglobin results, oldest first, as the server's labgraph lists them.
        assertEquals(listOf(12.8f, 12.5f, 11.9f), view<LineChart>(R.id.chart).data!!.dataSets[0].values.map { it.y })
        // The assert lambda passes the missing text as the failure message.
        listOf("12.0-16.0 g/dL", "Riverside Laboratory").forEach { assert(shows(it)) { it } }
    }
}
