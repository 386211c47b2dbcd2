/*
 * Checks the patient chart's header, its ViewPager2 pages and a push-driven refresh of the header.
 * It also checks that leaving the chart releases its nested fragments. The push part posts to the
 * application's lastPush LiveData, first with another patient's id and then with this patient's
 * id, so only a matching id may refresh the header.
 */
package care.photon.photonplus.chart

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.fragments.patient.PatientSummaryFragment
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.Period

@Config(qualifiers = "w360dp-h1100dp")
class PatientOverviewTest : AppTest() {
    @Test
    fun headerPagesAndRefresh() {
        openPatient()
        // The age is computed against today, so the expected text stays right on any run date;
        // Period counts whole years only.
        val age = Period.between(LocalDate.of(1956, 3, 14), LocalDate.now()).years
        listOf("Alice Brown", "312A - Riverside General Hospital", "Age: $age, Sex: F", "Room: 312A").forEach { assertTrue(it, shows(it)) }
        assertEquals(View.VISIBLE, view<View>(R.id.chat_badge).visibility)

        assertTrue(view<View>(R.id.patient_summary).isShown)
        click(R.id.patient_summary)
        // Clicking summary moves the pager to page 1; settings is page 4 below.
        assertEquals(1, view<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(View.VISIBLE, view<View>(R.id.summary_marker).visibility)
        assertEquals(View.GONE, view<View>(R.id.home_marker).visibility)
        // Her latest five vitals, the three results of her latest lab and her two studies.
        idleUntil("summary") { shows("Vital signs") && shows("76 bpm") && shows("8.1 K/uL") }
        val summary = chartPage<PatientSummaryFragment>()
        // Uses the adapter's itemCount, which counts every row, instead of childCount, which
        // counts only the rows laid out.
        assertEquals(10, summary.requireView().findViewById<RecyclerView>(R.id.media_list).adapter!!.itemCount)
        click(R.id.settings)
        assertEquals(4, view<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(View.VISIBLE, view<View>(R.id.settings_marker).visibility)

        // The server moves her; a push naming her refreshes the header from Api.getPatient.
        (server.state().path("patients")[0] as ObjectNode).put("room", "401")
        // The id is a String in the map. "2" is not the open patient, so after idling the room
        // must still read 312A even though the server already changed it.
        activity.photonApplication.lastPush.postValue(mapOf("patientId" to "2"))
        idle()
        assertTrue(shows("Room: 312A"))
        activity.photonApplication.lastPush.postValue(mapOf("patientId" to "1"))
        idleUntil("refreshed room") { shows("Room: 401") }
    }

    @Test
    fun leavingTheChartReleasesItsPages() {
        openPatient()
        click(R.id.back)
        idleUntil("patient list") { destination() == R.id.homeFragment }
        fun held(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + held(it.childFragmentManager) }
        // Walks every fragment manager recursively. Any RootFragment that still has a non-null
        // ownerFragment after leaving the chart fails the test.
        assertEquals(emptyList<Fragment>(), held(activity.supportFragmentManager).filter { (it as? RootFragment)?.ownerFragment != null })
    }
}
