/*
 * Plays a CT series in the flipbook on a tall screen and checks the playback timing, switching
 * between folders and the report link. frameAfter advances the main looper's clock by the given
 * number of milliseconds and reads the fragment's current frame, so playback can be sampled at
 * exact times. Half speed is picked from the long-press popup before play starts. The sampled
 * frames then prove both the order of the frames and the 200 ms step.
 */
package care.photon.photonplus.studies

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.openPatient
import care.photon.photonplus.chart.openTile
import care.photon.photonplus.chart.page
import care.photon.photonplus.chart.tapText
import care.photon.photonplus.fragments.patient.detail.PatientFlipbookFragment
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@Config(qualifiers = "w360dp-h1000dp")
class PatientFlipbookTest : AppTest() {
    private fun frameAfter(millis: Long): Int? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        return (page() as PatientFlipbookFragment).currentFrame.value
    }

    @Test
    fun seriesPlayInOrderAtTheChosenSpeedAndTheReportOpens() {
        openPatient()
        openTile(R.id.radiology, "CT Head without contrast")
        tapText("CT Head without contrast")
        // The first of its two folders (6 and 4 frames) loads.
        idleUntil("series") { view<RecyclerView>(R.id.folder_list).adapter?.itemCount == 2 && view<Slider>(R.id.scrubber).valueTo == 5f }

        view<View>(R.id.play).performLongClick()
        // The speed choice lives in a popup window, so it is found through the application's
        // latest popup instead of the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.half_speed).performClick()
        frameAfter(500) // the popup's animation ends
        view<View>(R.id.play).performClick()
        // Half speed shows each frame for 200 ms, then the next one, in order.
        assertEquals(listOf(0, 0, 1, 2, 3), listOf(frameAfter(0), frameAfter(150), frameAfter(50), frameAfter(200), frameAfter(200)))
        // The scrubber follows playback, so it sits on frame 3 after the last sample.
        assertEquals(3f, view<Slider>(R.id.scrubber).value)

        view<RecyclerView>(R.id.folder_list).getChildAt(1).performClick()
        // The second folder has four frames, so its scrubber ends at 3.
        idleUntil("second folder") { view<Slider>(R.id.scrubber).valueTo == 3f }

        click(R.id.report)
        assertEquals(R.id.patientMonospaceViewerFragment, destination())
        idleUntil("report") { shows("EXAM: CT Head without contrast") }
    }
}
