package care.photon.photonplus.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home's rows, top to bottom, by the name each shows. */
fun AppTest.rows(): List<String> = view<RecyclerView>(R.id.patient_list).let { list ->
    (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
}

fun AppTest.row(name: String): View = view<RecyclerView>(R.id.patient_list).let { list ->
    (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title).text == name }
}

/** Signs in as drsmith and waits for Home's rows. */
fun AppTest.home() {
    signIn()
    idleUntil("patient rows") { rows().isNotEmpty() }
}

fun AppTest.later(millis: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    idle()
}

/** A finger on the row: down at x, optionally moving to toX, lifted after the given time unless held. */
fun AppTest.touch(v: View, x: Float = 10f, toX: Float = x, toY: Float = 10f, millis: Long = 50, lift: Boolean = true) {
    val down = SystemClock.uptimeMillis()
    v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10f, 0))
    if (!lift) return
    v.dispatchTouchEvent(MotionEvent.obtain(down, down + millis / 2, MotionEvent.ACTION_MOVE, (x + toX) / 2, (10f + toY) / 2, 0))
    v.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, toX, toY, 0))
}

fun AppTest.popup(): PopupWindow = shadowOf(activity.application).latestPopupWindow

fun AppTest.serverPatient(id: Int) = (server.state()["patients"] as ArrayNode).first { it["patientId"].asInt() == id } as ObjectNode

/** drsmith's list as the server holds it. */
fun AppTest.myList(): List<Int> = (server.state()["users"] as ArrayNode).first { it["UserName"].asText() == "drsmith" }["_patients"].map { it.asInt() }
