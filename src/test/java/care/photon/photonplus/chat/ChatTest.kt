package care.photon.photonplus.chat

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Base64

class ChatTest : AppTest() {
    private fun openChat() {
        signIn()
        // Selects the chat item in code rather than by touch. The wait also needs at least one
        // thread bound, because the destination changes before the fetch returns.
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.chatFragment
        idleUntil("chat threads") { destination() == R.id.chatFragment && items(R.id.chat_threads) > 0 }
    }

    /**
     * Returns 0 while no adapter is set, so waits can poll before the list is bound.
     */
    private fun items(id: Int) = view<RecyclerView>(id).adapter?.itemCount ?: 0

    /**
     * Reads the server's chatMessages array on every call, so messages posted since the last call
     * are included. Each message's threadID is compared as an Int.
     */
    private fun messages(thread: Int) = server.state()["chatMessages"].filter { it["threadID"].asInt() == thread }

    /**
     * Starts at the matching text and climbs to the nearest ancestor that has a click listener.
     * The TextView itself is tried first, so a text with its own listener is clicked directly.
     */
    private fun clickOn(text: String, root: View = activity.window.decorView) {
        var v: View? = find(root, text) ?: throw AssertionError("no \"$text\"; screen shows: ${texts()}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /**
     * Depth first, returning the first match. It tests TextView before ViewGroup and does not skip
     * blank texts, because it looks for a given substring.
     */
    private fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.contains(text) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun threadListShowsMyThreadsAndBadgesUnread() {
        openChat()
        // The default user has exactly two threads in the stub state.
        assertEquals(2, items(R.id.chat_threads))
        assertTrue(shows("Nancy Jones") && shows("Resume the drip please.") && shows("Cardiology huddle"))
        assertNotNull(view<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.chatFragment))
    }

    @Test
    fun failedFetchKeepsTheListAndTheSession() {
        openChat()
        // With chatMessages gone from the state, the next fetch cannot be served. Leaving chat and
        // selecting it again makes the app fetch once more.
        server.state().remove("chatMessages")
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeFragment
        idle()
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.chatFragment
        // Twenty idles give the failing fetch time to come back. The checks then show that the
        // screen, the old threads and the badge all survive the failure.
        repeat(20) { idle() }
        assertEquals(R.id.chatFragment, destination())
        assertEquals(2, items(R.id.chat_threads))
        assertNotNull(view<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.chatFragment))
    }

    @Test
    fun conversationPagesBackSendsTextAndAPhoto() {
        openChat()
        clickOn("Nancy Jones")
        // The first page holds 10 messages. Scrolling to position 0 asks for the older page, which
        // brings the feed to 13.
        idleUntil("first page") { destination() == R.id.chatDetailFragment && items(R.id.chat_feed) == 10 }
        view<RecyclerView>(R.id.chat_feed).scrollToPosition(0)
        idleUntil("second page") { items(R.id.chat_feed) == 13 }
        // The thread's name heads the screen; Send waits for text.
        assertTrue(view<View>(R.id.participant_names).isShown && !view<View>(R.id.send).isShown)

        // A blank message is refused and leaves Send usable.
        type(R.id.message_input, "   ")
        click(R.id.send)
        // Send must still be enabled after a blank message, so the refusal did not lock the
        // button.
        assertTrue(view<View>(R.id.send).isEnabled)

        // The refresh after sending starts again from the newest page alone.
        type(R.id.message_input, "Drip restarted.")
        click(R.id.send)
        // Waits for both the server copy and the feed falling back from 13 to 10 items.
        idleUntil("sent text") { messages(1).any { it["message"].asText() == "Drip restarted." } && items(R.id.chat_feed) == 10 }
        assertTrue(shows("Drip restarted."))

        click(R.id.attachment_toggle)
        assertTrue(view<View>(R.id.attach_gallery).isShown)
        click(R.id.attach_gallery)
        // Pops the picker request that the gallery button started, so receiveResult can answer
        // that same intent.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val uri = Uri.parse("content://net.dalteto.android.app.fileprovider/pictures/wound.png")
        // Registers the PNG bytes as the content behind the URI, because the app reads the picked
        // file through the content resolver.
        shadowOf(activity.contentResolver).registerInputStream(uri, PNG.inputStream())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // While an attachment waits to be sent, Send shows and the text input is disabled.
        idleUntil("attachment ready") { view<View>(R.id.send).visibility == View.VISIBLE && !view<View>(R.id.message_input).isEnabled }
        click(R.id.send)
        idleUntil("sent photo") { messages(1).any { it["attachmentTypeID"].asInt() == 1 && it.has("_attachment") } }
        // The server keeps the attachment Base64-encoded, so it must equal the encoded PNG
        // exactly.
        assertEquals(Base64.getEncoder().encodeToString(PNG), messages(1).last()["_attachment"].asText())
        // The input is enabled again only once the attachment send has finished.
        idleUntil("photo in feed") { items(R.id.chat_feed) == 10 && view<View>(R.id.message_input).isEnabled }
    }

    @Test
    fun twoPickedPhotosAreBothAttached() {
        openChat()
        clickOn("Nancy Jones")
        idleUntil("first page") { destination() == R.id.chatDetailFragment && items(R.id.chat_feed) == 10 }
        click(R.id.attachment_toggle)
        click(R.id.attach_gallery)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val uris = listOf("wound.png", "rash.png").map { Uri.parse("content://net.dalteto.android.app.fileprovider/pictures/$it") }
        uris.forEach { shadowOf(activity.contentResolver).registerInputStream(it, PNG.inputStream()) }
        // Two picked images arrive as ClipData items rather than as the intent's data URI, so this
        // covers the multi-pick path.
        val clip = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        idleUntil("two attachments") { items(R.id.attachment_list) == 2 }
    }

    @Test
    fun newChatGoesToPickedRecipientsAndShowsInTheList() {
        openChat()
        click(R.id.compose_chat)
        for (name in listOf("Maria", "Nancy")) {
            type(R.id.search_for_recipients, name)
            // idleFor moves the looper's clock 250 ms, so a search that is posted with a delay
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            idleUntil("$name found") { find(view(R.id.search_results), name) != null }
            clickOn(name, view(R.id.search_results))
        }
        // Chips appear in the order the recipients were picked.
        idleUntil("two chips") { texts(view(R.id.recipients_flexbox)) == listOf("Maria Newman", "Nancy Jones") }
        // Backspace in the empty search field marks the last chip, a second one removes it.
        repeat(2) { view<View>(R.id.search_for_recipients).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); idle() }
        idleUntil("one chip") { texts(view(R.id.recipients_flexbox)) == listOf("Maria Newman") }

        type(R.id.message_input, "   ")
        click(R.id.send)
        assertTrue(view<View>(R.id.send).isEnabled)
        type(R.id.message_input, "Can you cover 4 West tonight?")
        click(R.id.send)
        // The thread count rises from 2 to 3 once the new thread is fetched back.
        idleUntil("thread listed") { items(R.id.chat_threads) == 3 }
        val thread = server.state()["chatThreads"].last()
        // The members are compared as Jackson's compact JSON text, so both order and spacing must
        // match.
        assertEquals("[1,3]", thread["_members"].toString())
        assertEquals("Can you cover 4 West tonight?", messages(thread["threadID"].asInt()).single()["message"].asText())
    }

    companion object {
        /**
         * Decoded once when the companion loads and shared by both photo tests.
         */
        val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
