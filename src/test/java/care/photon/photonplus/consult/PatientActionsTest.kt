package care.photon.photonplus.consult

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.fragments.patient.PatientChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PatientActionsTest : AppTest() {

    /** Runs the main looper with its clock moving, so delayed posts and animations finish. */
    private fun settle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        settle()
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun row(list: RecyclerView, text: String) = rows(list).firstOrNull { r -> texts(r).any { it.contains(text) } }

    private inline fun <reified F : Fragment> page(): View =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().first().requireView()

    /** Signs in and opens the patient from Home's list. */
    private fun openPatient(name: String = "Alice Brown", user: String = "drsmith", password: String = "password1") {
        signIn(user, password)
        val list = view<RecyclerView>(R.id.patient_list)
        idleUntil("$name in my list") { row(list, name) != null }
        tap(row(list, name)!!)
        idleUntil("$name's overview") { destination() == R.id.patientHomeFragment && shows("Room:") }
    }

    @Test
    fun consultThreadsShowRecencyAndUnreadState() {
        openPatient()
        click(R.id.chat)
        settle()
        val threads = page<PatientChatFragment>().findViewById<RecyclerView>(R.id.message_threads)
        idleUntil("two threads") { threads.childCount == 2 }
        val (first, second) = rows(threads).map { texts(it) }
        assertTrue(first.toString(), first.containsAll(listOf("Unread", "Troponin back at 0.04. Vitals stable.", ">30d")))
        assertTrue(first.any { it.startsWith("Chest Pain") })
        assertTrue(second.toString(), second.containsAll(listOf("Read", "(Attachment)", ">30d")))
    }
}
