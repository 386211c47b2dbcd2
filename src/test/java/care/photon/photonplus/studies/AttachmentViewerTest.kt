/*
 * Opens a patient's Media page and checks the full-screen viewer for both media kinds. A photo
 * must load a drawable into the attachment image. After that is dismissed, a video must show the
 * player with a media item whose URI points at the media endpoint. openMedia waits for the media
 * view model to load, finds the first item of the requested type and taps its grid cell.
 */
package care.photon.photonplus.studies

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.chartPage
import care.photon.photonplus.chart.openPatient
import care.photon.photonplus.fragments.patient.PatientMediaFragment
import care.photon.photonplus.models.view.utils.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AttachmentViewerTest : AppTest() {
    /** Taps the patient's first media item of the type in the Media page's grid. */
    private fun openMedia(type: MediaType) {
        val page = chartPage<PatientMediaFragment>()
        idleUntil("media") { page.mediaViewModel.media != null }
        // The cell at this index must already be laid out; otherwise
        // findViewHolderForAdapterPosition returns null and `!!` fails the test.
        val index = page.mediaViewModel.media!!.indexOfFirst { it.type == type }
        page.requireView().findViewById<RecyclerView>(R.id.media_list).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    @Test
    fun anImageAndAVideoShowFullScreen() {
        openPatient()
        click(R.id.media)
        openMedia(MediaType.PHOTO)
        idleUntil("image") { view<ImageView>(R.id.attachment_image).drawable != null }
        click(R.id.dismisser)
        // Advances the main looper by 300 ms so the dismissal can finish before the next item is
        // opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        openMedia(MediaType.VIDEO)
        assertEquals(View.VISIBLE, view<View>(R.id.video_player).visibility)
        val uri = view<PlayerView>(R.id.video_player).player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        // The URI is also passed as the assertion message, so a failure shows what was loaded.
        assertTrue(uri, uri.contains("/Images/Media/913?at="))
    }
}
