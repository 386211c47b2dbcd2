package care.photon.photonplus.chart

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Signs in as drsmith and taps the patient's row on Home (a single tap, as the row's gesture detector reads it). */
fun AppTest.openPatient(name: String = "Alice Brown") {
    signIn()
    idleUntil("patient list") { shows(name) }
    val list = view<RecyclerView>(R.id.patient_list)
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
    val now = SystemClock.uptimeMillis()
    row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    idleUntil("patient chart") { destination() == R.id.patientHomeFragment && shows("Room:") }
}

/** Taps the nearest clickable view around the shown text (a list row, a tile, a button). */
fun AppTest.tapText(text: String) {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        v is TextView && v.text.contains(text) -> v
        else -> null
    }
    var v: View? = find(activity.window.decorView) ?: throw AssertionError("no \"$text\"; screen shows: ${texts()}")
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
    idle()
}

/** The fragment the navigation graph shows now. */
fun AppTest.page(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.last()

/** The chart's tab page of this type; the chart shown now holds it. */
inline fun <reified F : Fragment> AppTest.chartPage(): F = page().childFragmentManager.fragments.filterIsInstance<F>().single()

/** Opens the tile's screen and waits until it shows the text. */
fun AppTest.openTile(tile: Int, shown: String) {
    click(tile)
    idleUntil(shown) { shows(shown) }
}
