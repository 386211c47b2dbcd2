package care.photon.photonplus

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import care.photon.photonplus.util.NetworkingConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start: runs the app as its host does (the real PhotonApplication and the manifest's launcher
 * activity) against the replacement server, prints the texts shown and writes target/screen.png (at a phone's
 * density, so that the words on the placeholder icons read).
 * Run it with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
class StartApp {
    @Test
    fun start() {
        val server = StubServer.start()
        NetworkingConstants.API_URL = server.apiUrl()
        NetworkingConstants.BASE_URL = server.baseUrl()
        val activity = Robolectric.buildActivity(net.dalteto.android.app.activities.RootActivity::class.java).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val root = activity.window.decorView
        texts(root).forEach { println("TEXT: $it") }
        File("target/screen.png").outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN: target/screen.png (server ${server.baseUrl()})")
        server.stop()
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
