/*
 * Drives what a clinician can do from a patient's chart: consult threads and replies, media
 * uploads from the camera and the gallery, the primary care provider, notification flags, hand-off
 * and composing consults, including permission and failure cases. Each action is checked on screen
 * and in the stub server's JSON state, found by state() through a collection, key and value.
 * Unlike idle, settle advances the main looper's clock so delayed posts and animations finish. tap
 * sends a real down/up pair for views that react to touch rather than to clicks.
 */
package care.photon.photonplus.consult

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import care.photon.photonplus.chart.chartPage
import care.photon.photonplus.fragments.patient.PatientChatFragment
import care.photon.photonplus.fragments.patient.PatientMediaFragment
import care.photon.photonplus.fragments.patient.PatientSettingsFragment
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

class PatientActionsTest : AppTest() {

    /** Runs the main looper with its clock moving, so delayed posts and animations finish. */
    private fun settle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Both events share one downTime, and the up follows 10 ms later, so the pair reads as a short
     * tap at 5,5 inside the view.
     */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        settle()
    }

    /**
     * Only rows laid out as children are returned, not every adapter item, so a row scrolled off
     * screen is not found.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Returns the first row where any collected text contains the substring, or null.
     */
    private fun row(list: RecyclerView, text: String) = rows(list).firstOrNull { r -> texts(r).any { it.contains(text) } }

    private fun pick(list: RecyclerView, text: String) {
        // Waits until the row is laid out, then clicks it with performClick and settles.
        idleUntil("$text listed") { row(list, text) != null }
        row(list, text)!!.performClick()
        settle()
    }

    /**
     * chartPage requires exactly one chart page of type F and throws if there is none or more than
     * one; this returns that page's root view.
     */
    private inline fun <reified F : Fragment> page(): View = chartPage<F>().requireView()

    /**
     * Looks the id up only under compose_container, so a view with the same id elsewhere on screen
     * is not matched.
     */
    private fun <T : View> composer(id: Int): T = view<View>(R.id.compose_container).findViewById(id)

    /**
     * Compares values as text, so Int and String values both match. It throws
     * NoSuchElementException when no entry matches.
     */
    private fun state(collection: String, key: String, value: Any): JsonNode =
        server.state()[collection].first { it[key].asText() == value.toString() }

    private fun patientsOf(user: String) = state("users", "UserName", user)["_patients"].map { it.asInt() }

    /** Signs in and opens Alice Brown from Home's list. */
    private fun openPatient(user: String = "drsmith", password: String = "password1") {
        signIn(user, password)
        val list = view<RecyclerView>(R.id.patient_list)
        idleUntil("Alice in my list") { row(list, "Alice Brown") != null }
        // The row reacts to touch events through its gesture detector, so it gets a tap rather
        // than performClick.
        tap(row(list, "Alice Brown")!!)
        idleUntil("Alice's overview") { destination() == R.id.patientHomeFragment && shows("Room: 312A") }
    }

    private fun openConsults(): RecyclerView {
        click(R.id.chat)
        settle()
        // The settle lets the chat page be created before page<PatientChatFragment>() looks it up.
        return page<PatientChatFragment>().findViewById(R.id.message_threads)
    }

    private fun openMedia(): RecyclerView {
        click(R.id.media)
        settle()
        val grid = page<PatientMediaFragment>().findViewById<RecyclerView>(R.id.media_list)
        // Four cells means the three stored media plus the add cell.
        idleUntil("three media and the add cell") { grid.childCount == 4 }
        return grid
    }

    /** Taps the grid's add cell, then camera or gallery in the dialog it opens. */
    private fun chooseFromAddCell(grid: RecyclerView, option: Int) {
        // The add cell is the grid's last laid-out row. The option is then found in the dialog
        // opened most recently.
        rows(grid).last().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
        settle()
    }

    private fun openSettings(): View {
        click(R.id.settings)
        settle()
        return page<PatientSettingsFragment>()
    }

    /** A file in the app's shared pictures folder, as a picker or the camera hands it over (content:// of the FileProvider). */
    private fun mediaFile(name: String): Uri {
        // The file holds plain text, not image data; only its content URI is handed to the app.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply { writeText("media bytes") }
        // The authority must match a FileProvider the app declares, otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(activity, "net.dalteto.android.app.fileprovider", file)
    }

    /** Answers the gallery picker the app started. */
    private fun answerPicker(uri: Uri) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers with the request's own intent and RESULT_OK, carrying the picked URI as the
        // result's data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
    }

    @Test
    fun consultThreadsShowRecencyAndUnreadState() {
        openPatient()
        val threads = openConsults()
        idleUntil("two threads") { threads.childCount == 2 }
        // The destructuring needs at least two rows, which the wait above ensures.
        val (first, second) = rows(threads).map { texts(it) }
        assertTrue(first.toString(), first.containsAll(listOf("Unread", "Troponin back at 0.04. Vitals stable.", ">30d")))
        assertTrue(first.any { it.startsWith("Chest Pain") })
        // The second thread is read and its last message is an attachment, so the row shows
        // "(Attachment)" instead of text.
        assertTrue(second.toString(), second.containsAll(listOf("Read", "(Attachment)", ">30d")))
    }

    @Test
    fun replyInAThreadWithTextThenAPhoto() {
        openPatient()
        pick(openConsults(), "Troponin back")
        idleUntil("thread messages") { destination() == R.id.patientChatDetailFragment && shows("Thanks, repeat troponin ordered.") }
        assertFalse(view<View>(R.id.cannot_participate).isShown)
        click(R.id.call)
        // generateSequence ends at the first null, so first throws NoSuchElementException if no
        // dial intent was started.
        val dial = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
        assertEquals("tel:555-0102", dial.data.toString())

        type(R.id.message_input, "   ")
        click(R.id.send)
        assertTrue("a blank reply is not sent", view<View>(R.id.send).isEnabled)
        type(R.id.message_input, "Repeat EKG at noon")
        click(R.id.send)
        // The lambda looks up thread 21 again on each call, so every poll sees messages stored
        // since the last one.
        val messages = { state("threads", "Id", 21)["Messages"] }
        idleUntil("reply held") { messages().last()["Text"].asText() == "Repeat EKG at noon" }
        idleUntil("reply shown") { shows("Repeat EKG at noon") && view<TextView>(R.id.message_input).text.isEmpty() }

        click(R.id.attach_gallery)
        answerPicker(mediaFile("wound.png"))
        // A photo waiting to be sent shows Send and disables text input.
        idleUntil("photo ready to send") { view<View>(R.id.send).isShown && !view<View>(R.id.message_input).isEnabled }
        click(R.id.send)
        idleUntil("photo held") { messages().last()["AttachmentType"].asText() == "PHOTO" }
        // The message's AttachmentId points to a media entry, whose PatientId shows the photo was
        // stored against the patient.
        val media = state("media", "Id", messages().last()["AttachmentId"].asInt())
        assertEquals(1, media["PatientId"].asInt())
        idleUntil("input free again") { view<View>(R.id.message_input).isEnabled }
    }

    @Test
    fun aNonParticipantReadsTheThreadWithoutReplying() {
        openPatient(user = "njones", password = "password2")
        pick(openConsults(), "Cardiology")
        idleUntil("read-only thread") { shows("Reviewed: sinus rhythm, no acute changes.") && view<View>(R.id.cannot_participate).isShown }
        assertEquals(activity.getString(R.string.you_are_not_a_participant_in_this_thread_so_you_cannot_reply), view<TextView>(R.id.cannot_participate).text)
        assertFalse(view<View>(R.id.message_input).isShown)
    }

    @Test
    fun mediaGridThenAPhotoFromTheCamera() {
        // The permissions are granted before the chart opens, so no permission request comes
        // between the add cell and the camera intent.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        openPatient()
        val grid = openMedia()
        assertTrue(rows(grid).last().findViewById<View>(R.id.add_media).isShown)
        // Row index 2 is the stored video, which shows the video marker on its thumbnail.
        assertTrue(rows(grid)[2].findViewById<View>(R.id.thumbnail_video).isShown)

        chooseFromAddCell(grid, R.id.open_camera)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera intent carries EXTRA_OUTPUT. The test writes the bytes there as a camera
        // would, then returns RESULT_OK with no data intent.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(output)!!.use { it.write("camera image".toByteArray()) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle()

        val media = page<PatientMediaFragment>()
        idleUntil("upload offered") { media.findViewById<View>(R.id.media_upload_container).isShown }
        media.findViewById<View>(R.id.upload).performClick()
        // Four media for patient 1 means the three stored ones plus this upload.
        idleUntil("upload held") { server.state()["media"].count { it["PatientId"].asInt() == 1 } == 4 }
        assertEquals(1, server.state()["media"].last()["Type"].asInt())
        // Five cells means four media plus the add cell, and the upload bar must be gone.
        idleUntil("new media in the grid") { grid.childCount == 5 && !media.findViewById<View>(R.id.media_upload_container).isShown }
    }

    @Test
    fun aVideoOverSixtySecondsIsRefusedOneWithinIsUploaded() {
        openPatient()
        val grid = openMedia()
        val long = mediaFile("long.mp4")
        val short = mediaFile("short.mp4")
        // The durations are in milliseconds. With a 60-second limit, 60000 passes and 61000 is
        // refused, so the limit itself is allowed.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, long), METADATA_KEY_DURATION, "61000")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, short), METADATA_KEY_DURATION, "60000")

        chooseFromAddCell(grid, R.id.open_gallery)
        answerPicker(long)
        idleUntil("too long") { shows("Attachment Video is too long. Maximum video length is 60 seconds.") }
        // The refused video leaves no attachment in the activity's view model.
        assertTrue(activity.activityViewModel.getAttachments().isNullOrEmpty())

        chooseFromAddCell(grid, R.id.open_gallery)
        answerPicker(short)
        val media = page<PatientMediaFragment>()
        idleUntil("upload offered") { media.findViewById<View>(R.id.media_upload_container).isShown }
        media.findViewById<View>(R.id.upload).performClick()
        idleUntil("video held") { server.state()["media"].count { it["PatientId"].asInt() == 1 } == 4 }
        assertEquals(2, server.state()["media"].last()["Type"].asInt())
    }

    @Test
    fun changePrimaryCareProvider() {
        openPatient()
        var settings = openSettings()
        // The var is read again later because navigating away and back rebuilds the settings
        // page's view.
        idleUntil("current provider") { texts(settings).contains("John Smith") }
        settings.findViewById<View>(R.id.primary_care_assign).performClick()
        idle()
        assertEquals(R.id.patientPCPOptionsFragment, destination())
        pick(view(R.id.list), "David Lee")

        // The pick is stored in the server state as the patient's _pcpId.
        idleUntil("provider held") { state("patients", "patientId", 1)["_pcpId"].asInt() == 4 }
        idleUntil("back on the patient") { destination() == R.id.patientHomeFragment }
        settings = openSettings()
        idleUntil("new provider shown") { texts(settings).containsAll(listOf("David Lee", "555-0104", "Change Provider")) }
    }

    @Test
    fun switchOffANotificationForThePatient() {
        openPatient()
        openSettings().findViewById<View>(R.id.notifications).performClick()
        // The wait also needs the patient's name shown, so the screen is bound to this patient
        // before the switch is read.
        idleUntil("notification settings") { destination() == R.id.patientNotificationSettingsFragment && shows("Alice Brown") }
        val labs = view<CompoundButton>(R.id.new_labs_switch)
        assertTrue(labs.isChecked)
        assertFalse(view<View>(R.id.patient_admit).isShown)

        labs.performClick()
        // The safe calls keep the poll false while the per-patient flag under key "1" does not
        // exist yet.
        idleUntil("flag held") { state("users", "UserName", "drsmith")["_patientFlags"]["1"]?.get("isOnLab")?.asBoolean() == false }
        settle()
        assertFalse(labs.isChecked)
        // The user's own OnLab stays true, so the switch changed only the per-patient flag.
        assertTrue(state("users", "UserName", "drsmith")["OnLab"].asBoolean())
    }

    @Test
    fun handOffThePatientToANurse() {
        openPatient()
        openSettings().findViewById<View>(R.id.handoff_patient).performClick()
        idleUntil("hand-off screen") { destination() == R.id.patientHandoffAndRemoveFragment }
        settle()
        click(R.id.nurses)
        pick(view(R.id.list), "Maria Newman")

        // Checks both sides of the hand-off: the patient joins the nurse's list and leaves the
        // default user's list.
        idleUntil("handed off") { 1 in patientsOf("mnewman") && 1 !in patientsOf("drsmith") }
        idleUntil("back on the patient") { destination() == R.id.patientHomeFragment }
        click(R.id.back)
        // Home must still show another patient, so the missing one is not just an empty or
        // unloaded list.
        idleUntil("my list without her") { destination() == R.id.homeFragment && shows("Robert Green") && !shows("Alice Brown") }
    }

    @Test
    fun composeAConsultForThePatient() {
        openPatient()
        click(R.id.compose)
        settle()
        // Sets the search text directly; the settle lets a delayed search run.
        composer<TextView>(R.id.search_for_recipients).text = "lee"
        settle()
        pick(composer(R.id.search_results), "David Lee")
        idleUntil("recipient chip") { texts(composer(R.id.recipients_flexbox)).contains("David Lee") }

        composer<View>(R.id.delivery_container).performClick()
        val times = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.list)
        (0 until times.childCount).map { times.getChildAt(it) }.first { texts(it).contains("Within 30 minutes") }.performClick()
        settle()
        assertEquals("Within 30 minutes", composer<TextView>(R.id.delivery).text)

        composer<TextView>(R.id.message_input).text = "Please review today's echo."
        composer<View>(R.id.attach_gallery).performClick()
        answerPicker(mediaFile("echo.png"))
        settle()
        composer<View>(R.id.send).performClick()

        // The consult is held once the threads collection reaches five entries.
        idleUntil("consult held") { server.state()["threads"].size() == 5 }
        val thread = server.state()["threads"].last()
        assertEquals(listOf(1, 4), thread["_users"].map { it.asInt() })
        // The chosen delivery time is stored as the text "30".
        assertEquals("30", thread["_timeframe"].asText())
        val message = thread["Messages"][0]
        assertEquals("Please review today's echo.", message["Text"].asText())
        assertEquals("PHOTO", message["AttachmentType"].asText())

        settle(1000)
        val threads = openConsults()
        // let returns null while the row is missing, so the == true check treats a missing row as
        // not yet listed.
        idleUntil("new consult listed") { row(threads, "Consult: Alice Brown")?.let { texts(it).contains("Just now") } == true }
    }

    @Test
    fun findAPatientThenComposeForThem() {
        signIn()
        click(R.id.compose)
        settle()
        // search_input is the composer's patient search, used here from Home with no patient open.
        composer<TextView>(R.id.search_input).text = "Frank"
        settle()
        pick(composer(R.id.patient_list), "Frank Moore")

        idleUntil("compose for Frank") { view<View>(R.id.compose_container).findViewById<TextView>(R.id.patient_name)?.text == "Frank Moore" }
        // Picking the patient adds id 6 to the default user's patient list on the server.
        idleUntil("added to my list") { 6 in patientsOf("drsmith") }
    }

    @Test
    fun withoutNewMessagePermissionNothingCanBeWritten() {
        (state("users", "UserName", "drsmith")["_deniedPermissions"] as ArrayNode).add("patient-newmessage")
        // The denial is added before sign-in, so the permissions loaded at login exclude new
        // messages.
        openPatient()
        assertFalse(view<View>(R.id.compose).isShown)
        pick(openConsults(), "Troponin back")
        idleUntil("read-only thread") { view<View>(R.id.cannot_participate).isShown }
        assertEquals(activity.getString(R.string.you_do_not_have_permission_to_create_messages), view<TextView>(R.id.cannot_participate).text)

        click(R.id.back)
        // The first back leaves the thread and the second leaves the chart.
        click(R.id.back)
        idleUntil("home") { destination() == R.id.homeFragment }
        click(R.id.compose)
        settle()
        composer<TextView>(R.id.search_input).text = "Frank"
        settle()
        pick(composer(R.id.patient_list), "Frank Moore")
        idleUntil("refused") { shows("You do not have permission to create messages for this patient.") }
        // The refused pick must not add the patient to the user's list.
        assertFalse(6 in patientsOf("drsmith"))
    }

    @Test
    fun aFailedReplyKeepsTheText() {
        openPatient()
        pick(openConsults(), "Troponin back")
        idleUntil("thread messages") { shows("Thanks, repeat troponin ordered.") }
        (state("threads", "Id", 21)["_users"] as ArrayNode).remove(0)
        // The user was removed from the thread's _users on the server, so this send is answered
        // with an error.
        type(R.id.message_input, "Anyone there?")
        click(R.id.send)
        idleUntil("error shown") { shows("Error sending message in thread.") }
        // The typed text must survive the error, and Send must stay enabled so the reply can be
        // tried again.
        assertEquals("Anyone there?", view<TextView>(R.id.message_input).text.toString())
        assertTrue(view<View>(R.id.send).isEnabled)
    }
}
