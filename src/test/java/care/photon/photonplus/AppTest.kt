/*
 * Base class for the app's Robolectric UI tests. Before each test it starts the stub server,
 * resets two library statics, points the networking constants at the server and builds the
 * launcher activity. After each test it tears the activity down and stops the server. The helpers
 * share the `server` and `activity` fields, so they only work between startApp and stopApp. Tests
 * drive the screen through view lookups, typed text and clicks, then poll the main looper with
 * idleUntil while the server answers on other threads; signIn chains these steps to reach the home
 * destination.
 */
package care.photon.photonplus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.FileProvider
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.util.NetworkingConstants
import com.karumi.dexter.Dexter
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Starts the replacement server and the app's launcher activity, as the start command does, and
 * drives the screens as a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    lateinit var activity: RootActivity
    private lateinit var controller: ActivityController<out RootActivity>

    @Before
    fun startApp() {
        server = StubServer.start()
        // As in a fresh process: FileProvider's cached roots and Dexter's pending request are statics that outlive a test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The URLs are assigned before buildActivity, so the activity's first requests go to this
        // test's server rather than to the one from an earlier test.
        NetworkingConstants.API_URL = server.apiUrl()
        NetworkingConstants.BASE_URL = server.baseUrl()
        // setup() moves the activity through create, start, post-create, resume and visible, so
        // get() returns an activity that is already on screen.
        controller = Robolectric.buildActivity(net.dalteto.android.app.activities.RootActivity::class.java).setup()
        activity = controller.get()
        idle()
    }

    @After
    fun stopApp() {
        // Walks the activity back down from the resumed state that setup left it in, and only then
        // stops the server.
        controller.pause().stop().destroy()
        server.stop()
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    fun idleUntil(what: String = "condition", condition: () -> Boolean) {
        // Allows up to 200 rounds with a 25 ms sleep each, so a wait gives up after about five
        // seconds of sleeping plus looper time. The condition is checked after each idle, so a
        // condition that already holds returns after the first idle.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        // This is reached only when all 200 rounds pass without the condition holding. The message
        // lists the visible texts to show where the screen stopped.
        fail("Timed out waiting for $what; screen shows: ${texts()}")
    }

    /**
     * Five short idles with 10 ms sleeps let callbacks from background threads post to the main
     * thread and run. It waits for no particular state; use idleUntil when a result must arrive.
     */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * A missing id throws an AssertionError that names the resource entry and lists the screen's
     * texts, so the failure happens at the lookup instead of as a null later.
     */
    fun <T : View> view(@IdRes id: Int): T = activity.findViewById<T>(id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}; screen shows: ${texts()}")

    fun type(@IdRes id: Int, text: String) = view<TextView>(id).setText(text)

    /**
     * Idles after the click so the main-thread work the click posts runs before the next step
     * reads the screen.
     */
    fun click(@IdRes id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /**
     * Null when the nav controller has no current destination.
     */
    fun destination() = activity.navController.currentDestination?.id

    /**
     * Walks the tree depth first, in child order. A view that is not VISIBLE hides its whole
     * subtree. Only non-blank TextView texts are collected, and this includes buttons and edit
     * fields because they extend TextView.
     */
    fun texts(root: View = activity.window.decorView): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    /**
     * Matches substrings, so "Room:" matches "Room: 312A".
     */
    fun shows(text: String) = texts().any { it.contains(text) }

    fun signIn(username: String = "drsmith", password: String = "password1") {
        type(R.id.email, username)
        type(R.id.password, password)
        click(R.id.login_button)
        // Between login and home each poll may meet the biometric opt-in or the terms screen. The
        // condition dismisses whichever is shown and becomes true only once home is the current
        // destination.
        idleUntil("home") {
            if (activity.findViewById<View>(R.id.biometric_opt_flow)?.isShown == true) click(R.id.decline_biometrics)
            if (destination() == R.id.termsFragment) click(R.id.accept_terms)
            destination() == R.id.homeFragment
        }
    }
}
