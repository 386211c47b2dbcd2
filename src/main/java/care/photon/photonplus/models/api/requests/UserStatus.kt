/*
 * Holds a status note, a type and an expiry for JSON, where the expiry is sent only as text in the
 * America/Chicago time zone. The text can be set from a Date with a chosen pattern or from a
 * ZonedDateTime. dateInTimeZone parses it back with the US pattern.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class UserStatus {
    @JsonProperty("note")
    var note: String? = null
    @JsonProperty("dateExpires")
    var dateExpires: String? = null
    @JsonProperty("type")
    var type = 0

    var holderDate: Date? = null

    fun updateDateExpires(date: Date?, dateFormat: String) {
        if (date != null) {
            val simpleDateFormat: SimpleDateFormat
            // Only the exact string "euro" picks the day-first 24-hour pattern, and any other
            // value picks the month-first 12-hour pattern with AM/PM.
            simpleDateFormat = if (dateFormat == "euro") {
                SimpleDateFormat("dd.MM.yyyy H:mm")
            } else {
                SimpleDateFormat("M/d/yyyy h:mm a")
            }

            val timeZone = TimeZone.getTimeZone("America/Chicago")
            simpleDateFormat.timeZone = timeZone

            // holderDate keeps the original Date beside its text, and both are cleared together
            // when the date is null.
            holderDate = date
            dateExpires = simpleDateFormat.format(date)
        } else {
            holderDate = null
            dateExpires = null
        }
    }

    @get:JsonIgnore
    var localDateTimeExpires: ZonedDateTime? = null
        set(_dateTime) {
        field = _dateTime
        // Keeps the same instant, so 18:30 UTC in winter, which is UTC-6 in Chicago, becomes 12:30
        // and is written as 12:30 PM.
        val dateTime = _dateTime?.withZoneSameInstant(ZoneId.of("America/Chicago"))
        if (dateTime == null) {
            dateExpires = null
            return
        }
        var hour = dateTime.hour
        var pm = false

        // Hour 12 stays 12 and is marked PM. Hours 13 to 23 become 1 to 11 PM. Hour 0 becomes 12 AM.
        if (hour == 0) {
            hour = 12
        } else if (hour >= 12) {
            pm = true
            if (hour > 12) {
                hour -= 12
            }
        }

        // The month and day have no leading zeros and the minutes are padded to two digits, which
        // matches the "M/d/yyyy h:mm a" pattern that dateInTimeZone parses.
        dateExpires = String.format("%s/%s/%s %s:%02d %s", dateTime.month.value, dateTime.dayOfMonth, dateTime.year, hour, dateTime.minute, if (pm) "PM" else "AM")
    }

    val dateInTimeZone: Date?
        get() {
            val simpleDateFormat = SimpleDateFormat("M/d/yyyy h:mm a")
            val timeZone = TimeZone.getTimeZone("America/Chicago")
            simpleDateFormat.timeZone = timeZone
            return simpleDateFormat.parse(dateExpires)
        }

    enum class ShiftType {
        NONE, OFF, VACATION
    }
}
