/*
 * Exercises the profile tab and the screens reached from it against the test server. It covers
 * field edits and validation, photo picking, call and timeout settings, availability status with a
 * return time, notification schedules, notification settings for all patients, feedback and rating
 * intents, and the review prompt. Most tests open the profile and act through views, popups or
 * framework dialogs. They then poll until both the server's stored records and the app agree.
 * Expiry and schedule times on the server are read and written as local times in the Chicago zone.
 */
package care.photon.photonplus.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.AppTest
import care.photon.photonplus.R
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale

class ProfileTest : AppTest() {
    /**
     * Zone in which the server's date-times without an offset are read by expires() and in which
     * schedule times are built.
     */
    private val chicago = ZoneId.of("America/Chicago")

    /**
     * Waits for the name field to be filled as well as for the destination, so later typing does
     * not race the profile's first load.
     */
    private fun openProfile() {
        signIn()
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profileFragment
        idleUntil("profile") { destination() == R.id.profileFragment && view<TextView>(R.id.name_entry).text.isNotEmpty() }
    }

    /**
     * The first user in the server state, read fresh on each call.
     */
    private fun me(): JsonNode = server.state()["users"][0]

    /**
     * Server schedules with UserId 1, in the server's order; index 0 is the first such entry.
     */
    private fun schedules() = server.state()["schedules"].filter { it["UserId"].asInt() == 1 }

    /**
     * Gives 0 while the list has no adapter, so polls can run before the list is attached.
     */
    private fun items(id: Int) = view<RecyclerView>(id).adapter?.itemCount ?: 0

    private fun popup(): PopupWindow = shadowOf(activity.application).latestPopupWindow

    private fun choose(id: Int) {
        popup().contentView.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Parses ShiftExpirationDate as a local date-time and fixes it to Chicago, so it can be
     * compared with the device clock.
     */
    private fun expires() = LocalDateTime.parse(me()["ShiftExpirationDate"].asText()).atZone(chicago)

    @Test
    fun editedFieldsAreSavedOneRequestEach() {
        openProfile()
        type(R.id.email_entry, "jsmith@riverside.example")
        type(R.id.phone_entry, "555-0199")
        // The indicator marks an edited field that is not yet saved.
        assertEquals(View.VISIBLE, view<View>(R.id.email_indicator).visibility)
        click(R.id.save)
        idleUntil("saved") { me()["Email"].asText() == "jsmith@riverside.example" && activity.currentUser?.phoneNumber == "555-0199" }
        assertEquals("555-0199", me()["Phone"].asText())
        // The name was not edited, so it keeps its stored value.
        assertEquals("John Smith", me()["Name"].asText())
        idleUntil("indicators cleared") { view<View>(R.id.email_indicator).visibility == View.INVISIBLE }
        idleUntil("saved message") { shows("Successfully saved Profile information.") }
    }

    @Test
    fun invalidEntriesAreFlagged() {
        openProfile()
        // A single-word name, an email without a domain and an empty username each set their own
        // field error.
        type(R.id.name_entry, "John")
        type(R.id.email_entry, "john.smith")
        type(R.id.username_entry, "")
        assertEquals("Please enter your full name", view<TextView>(R.id.name_entry).error)
        assertEquals("Invalid Email Address", view<TextView>(R.id.email_entry).error)
        assertEquals("Cannot be empty", view<TextView>(R.id.username_entry).error)
    }

    @Test
    fun photoFromThePickerBecomesTheAvatar() {
        openProfile()
        click(R.id.change_photo)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val uri = Uri.parse("content://net.dalteto.android.app.fileprovider/pictures/me.png")
        // Registers the image bytes as the content behind the uri, so the app reads exactly these
        // bytes when it opens it.
        shadowOf(activity.contentResolver).registerInputStream(uri, PNG.inputStream())
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Once sent, the photo is no longer pending (it would otherwise turn up in the next chat).
        idleUntil("avatar stored") { me().has("_avatar") && activity.activityViewModel.getAttachments()!!.isEmpty() }
        // The server holds the base64 of the very bytes that were served, so the photo arrives
        // unchanged.
        assertEquals(Base64.getEncoder().encodeToString(PNG), me()["_avatar"].asText())
    }

    @Test
    fun acceptCallsAndSessionTimeout() {
        openProfile()
        click(R.id.accept_calls)
        idleUntil("calls off") { !me()["AcceptCalls"].asBoolean() && activity.currentUser?.acceptCalls == false }
        click(R.id.timeout)
        // Before the change, the marker sits on 8 hours and not on 30 minutes.
        assertEquals(View.VISIBLE, popup().contentView.findViewById<View>(R.id.hour_8_marker).visibility)
        assertEquals(View.GONE, popup().contentView.findViewById<View>(R.id.minutes_30_marker).visibility)
        choose(R.id.minutes_30)
        // SessionExpiration is stored as 30 for the 30-minute choice.
        idleUntil("timeout") { me()["SessionExpiration"].asInt() == 30 && shows("30 Minutes") }
        assertFalse(popup().isShowing)
    }

    @Test
    fun unavailableForSomeHoursWithANote() {
        openProfile()
        // The first click opens the status screen; the second, on a view with the same id there,
        // opens the status popup.
        click(R.id.status_container)
        idleUntil("status screen") { destination() == R.id.userStatusFragment && shows("Available") }
        click(R.id.status_container)
        choose(R.id.unavailable)
        // Unavailable is stored as ShiftType 1, and the save button appears for the pending note.
        idleUntil("unavailable") { me()["ShiftType"].asInt() == 1 && view<View>(R.id.save).visibility == View.VISIBLE }
        click(R.id.date_returned_value)
        choose(R.id.hour_3)
        idleUntil("3 hours off") { shows("3 Hours") }
        // Despite its name, this holds minutes. Three hours is 180, and the 170 to 180 window
        // allows for time spent since the pick and for toMinutes truncating, so an expiry set 180
        // minutes ahead reads 179 a moment later.
        val hours = java.time.Duration.between(ZonedDateTime.now(), expires()).toMinutes()
        assertTrue("expires in $hours minutes", hours in 170..180)
        type(R.id.note_entry, "In surgery")
        click(R.id.save)
        // After saving, the note is stored and the button for returning to Available is shown.
        idleUntil("note saved") { me()["ShiftText"].asText() == "In surgery" && view<View>(R.id.available).visibility == View.VISIBLE }
        assertTrue(shows("Unavailable"))
    }

    @Test
    fun onVacationUntilADateThenAvailableAgain() {
        openProfile()
        click(R.id.status_container)
        idleUntil("status screen") { destination() == R.id.userStatusFragment && shows("Available") }
        click(R.id.status_container)
        choose(R.id.vacation)
        // Vacation is stored as ShiftType 2.
        idleUntil("vacation") { me()["ShiftType"].asInt() == 2 && view<View>(R.id.save).visibility == View.VISIBLE }
        click(R.id.date_returned_value)
        val back = LocalDate.now().plusDays(10)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, hence monthValue minus one.
        picker.updateDate(back.year, back.monthValue - 1, back.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The return date is shown as month/day/year without leading zeros.
        idleUntil("date back") { shows("${back.monthValue}/${back.dayOfMonth}/${back.year}") }
        type(R.id.note_entry, "Conference")
        click(R.id.save)
        idleUntil("vacation saved") { me()["ShiftText"].asText() == "Conference" && view<View>(R.id.available).visibility == View.VISIBLE }
        // The stored expiry, moved from Chicago to the device zone, falls on the picked day.
        assertEquals(back, expires().withZoneSameInstant(ZoneId.systemDefault()).toLocalDate())
        click(R.id.available)
        // Available is stored as ShiftType 0, and its button hides again.
        idleUntil("available") { me()["ShiftType"].asInt() == 0 && shows("Available") && view<View>(R.id.available).visibility == View.GONE }
    }

    @Test
    fun schedulesAreListedAddedAndSwitchedOff() {
        openProfile()
        click(R.id.notification_schedules)
        // Two schedules are seeded for this user.
        idleUntil("schedules") { destination() == R.id.notificationSchedulesFragment && items(R.id.schedules_list) == 2 }
        click(R.id.compose)
        idleUntil("added") { items(R.id.schedules_list) == 3 }
        // A new schedule starts with the 08:00AM to 10:00PM range and is active on the server.
        assertTrue(shows("08:00AM - 10:00PM"))
        assertTrue(schedules().last()["IsActive"].asBoolean())
        view<RecyclerView>(R.id.schedules_list).getChildAt(0).findViewById<View>(R.id.toggle).performClick()
        // Also waits for the loading overlay to go, so the next click is not blocked.
        idleUntil("switched off") { !schedules()[0]["IsActive"].asBoolean() && !activity.findViewById<View>(R.id.loading_overlay).isShown }
        // Switching a schedule off keeps it; the count stays at three.
        assertEquals(3, schedules().size)

        // A refused switch is undone and frees the screen.
        server.state().remove("schedules")
        // Looks the row up again on each call, since the list may rebind its views after the
        // failed update.
        fun toggle() = view<RecyclerView>(R.id.schedules_list).getChildAt(1).findViewById<CompoundButton>(R.id.toggle)
        toggle().performClick()
        idleUntil("undone") {
            shows("Error updating to Notification Schedule") && !toggle().isChecked && !activity.findViewById<View>(R.id.loading_overlay).isShown
        }
    }

    @Test
    fun scheduleTimesAndAlertTypesAreEditedThenDeleted() {
        openProfile()
        click(R.id.notification_schedules)
        idleUntil("schedules") { items(R.id.schedules_list) == 2 }
        // Tapping a row opens that schedule in the editor.
        view<RecyclerView>(R.id.schedules_list).getChildAt(0).performClick()
        idleUntil("editor") { destination() == R.id.editNotificationScheduleFragment && view<TextView>(R.id.start_time).text.isNotEmpty() }

        // 12:30 on the server's clock, picked in this device's zone.
        val noon = ZonedDateTime.of(LocalDate.now(), LocalTime.of(12, 30), chicago).withZoneSameInstant(ZoneId.systemDefault()).toLocalTime()
        click(R.id.start_time)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The picker gets the device-zone hour and minute that equal 12:30 in Chicago.
        picker.updateTime(noon.hour, noon.minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val shown = noon.format(DateTimeFormatter.ofPattern("hh:mma", Locale.US))
        // The server keeps 12:30 as Chicago local time, while the field shows the device-zone time
        // in the hh:mma pattern.
        idleUntil("start time") { schedules()[0]["StartTime"].asText().endsWith("T12:30:00") && view<TextView>(R.id.start_time).text == shown }

        click(R.id.minutes_0_type_container)
        choose(R.id.robocall)
        // Robocall is stored as Minute0Type 2.
        idleUntil("robocall") { schedules()[0]["Minute0Type"].asInt() == 2 && view<TextView>(R.id.minutes_0_alert_type).text == "Robocall" }

        click(R.id.delete)
        // Deleting waits for confirmation through the snackbar's action.
        click(com.google.android.material.R.id.snackbar_action)
        idleUntil("deleted") { destination() == R.id.notificationSchedulesFragment && items(R.id.schedules_list) == 1 }
        // Only id 2 remains, so the schedule edited and deleted was id 1.
        assertEquals(listOf(2), schedules().map { it["Id"].asInt() })
    }

    @Test
    fun notificationSettingsForAllPatients() {
        openProfile()
        click(R.id.notifications_for_all_patients)
        idleUntil("settings") { destination() == R.id.patientNotificationSettingsFragment && shows("Applies to all patients") }
        assertTrue(view<CompoundButton>(R.id.new_labs_switch).isChecked)
        click(R.id.new_labs_switch)
        // Turning the labs switch off updates both the server's OnLab and the app's current user.
        idleUntil("labs off") { !me()["OnLab"].asBoolean() && activity.currentUser?.onLab == false }
        assertFalse(view<CompoundButton>(R.id.new_labs_switch).isChecked)
        // Other flags such as OnStudy keep their values.
        assertTrue(me()["OnStudy"].asBoolean())
    }

    @Test
    fun feedbackMailAndRatingLink() {
        openProfile()
        click(R.id.submit_feedback)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a send intent that carries exactly one recipient address.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        click(R.id.rate_on_google_play)
        val rating = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rating.action)
        // The rating link opens the store page for this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", rating.dataString)
    }

    @Test
    fun reviewPromptOnTheTwentiethLogin() {
        // commit() writes the count at once, so sign-in starts from 19 and this login is the
        // twentieth.
        activity.preference.sharedPrefs.edit().putInt("login_count", 19).commit()
        signIn()
        idleUntil("review prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("User Feedback"))
        // The neutral button closes the prompt and records that a review was asked for.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(activity.preference.sharedPrefs.getBoolean("asked_for_review", false))
        assertEquals(21, activity.currentLoginCount)
    }

    companion object {
        /**
         * Image bytes served through the content resolver for the picked uri and later compared,
         * as base64, with the stored avatar.
         */
        val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
