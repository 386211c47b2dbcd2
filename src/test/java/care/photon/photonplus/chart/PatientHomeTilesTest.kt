/*
 * Checks the patient home tiles. It reads their status colours from the indicator views'
 * ColorDrawable backgrounds. It clicks each tile and checks that it navigates to its screen with
 * the patient passed as a Parcelable argument. It also checks that permissions denied in the
 * server state hide tiles.
 */
package care.photon.photonplus.chart

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.models.view.Patient
import com.fasterxml.jackson.databind.node.ArrayNode
import org.junit.Assert.assertEquals
import org.junit.Test

class PatientHomeTilesTest : AppTest() {
    /**
     * The cast throws ClassCastException if a background is not a plain ColorDrawable, which fails
     * the test.
     */
    private fun color(id: Int) = (view<View>(id).background as ColorDrawable).color

    @Test
    fun tilesOpenTheirScreensWithThePatient() {
        openPatient()
        val blue = ContextCompat.getColor(activity, R.color.photon_blue)
        val grey = ContextCompat.getColor(activity, R.color.grey)
        // Alice has new labs and vitals (blue); the chart tiles have no badge (neutral).
        assertEquals(blue, color(R.id.status_indicator_labs))
        assertEquals(blue, color(R.id.status_indicator_vitals))
        assertEquals(grey, color(R.id.status_indicator_allergies))
        mapOf(R.id.demographics to R.id.patientDemographicsFragment, R.id.labs to R.id.patientLabsFragment,
            R.id.vitals to R.id.patientVitalsFragment, R.id.radiology to R.id.patientRadiologyFragment,
            R.id.cardiology to R.id.patientCardiologyFragment, R.id.transcriptions to R.id.patientTranscriptionAndNotesFragment
        ).forEach { (tile, screen) ->
            assertEquals(View.VISIBLE, view<View>(tile).visibility)
            click(tile)
            assertEquals(screen, destination())
            // The "patient" argument must be the opened patient, whose id is 1.
            assertEquals(1, activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<Patient>("patient")!!.patientId)
            // Going back to the patient home before the next tile means every click in the loop
            // starts from the same screen.
            activity.onBackPressed()
            idle()
        }
    }

    @Test
    fun deniedPermissionsHideTiles() {
        (server.state().path("users")[0].path("_deniedPermissions") as ArrayNode).add("patient-labs").add("patient-cardiology")
        // The denials were added to the first user's array before sign-in, so the permissions the
        // app loads at login already include them.
        openPatient()
        // Denied tiles are GONE rather than INVISIBLE, so they take no space in the layout.
        assertEquals(View.GONE, view<View>(R.id.labs).visibility)
        assertEquals(View.GONE, view<View>(R.id.cardiology).visibility)
        // Vitals stays visible, which shows that only the named permissions hide tiles.
        assertEquals(View.VISIBLE, view<View>(R.id.vitals).visibility)
    }
}
