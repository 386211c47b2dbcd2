/*
 * Top-level helpers used across the app: delegate factories for view lookup, password-rule checks
 * on strings, media metadata and MIME checks for URIs, date formatting and relative-time labels,
 * keyboard control, data-binding adapters for tab and urgency styling, unit conversions, bitmap
 * resizing and saving, bundle building and debug-only logging. The functions keep no state of
 * their own and act only on their arguments and the Android services those reach. Many extensions
 * have a plain-function twin under an @JvmName that passes its first argument on as the receiver.
 * The String forms of quickFormatDate and toRecencyString first read the text as America/Chicago
 * wall time, while the Date forms take the instant as it is.
 */
package care.photon.photonplus.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import care.photon.photonplus.BuildConfig
import care.photon.photonplus.R
import care.photon.photonplus.models.chat.ChatUser
import com.google.android.material.math.MathUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import org.threeten.bp.LocalDateTime

/** Get a view by ID. The type of the view must be inferred. */
fun <T : View> guessById(@IdRes id: Int): NullableViewById<T> = NullableViewById(id)

/** Get a view by ID. The type of the view is typically inferred. */
fun <T : View> viewById(@IdRes id: Int): ViewById<T> = ViewById(id)

/**
 * The receiver is a raw resource id. The whole resource is read as text, and Kotlin's
 * bufferedReader defaults to UTF-8. Both use blocks close the reader and the stream even when
 * reading throws, and an unknown id makes openRawResource throw Resources.NotFoundException.
 */
fun Int.readJsonFromRaw(context: Context): String{
    return context.resources.openRawResource(this).use { inputStream ->
        inputStream.bufferedReader().use {
            it.readText()
        }
    }
}

fun String.getRawUri(packageName: String): Uri{
    return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}${File.pathSeparator}${File.separator}${File.separator}$packageName/raw/${this}")
}

/**
 * True when the text has 8 or more characters. Null counts as length 0, so both null and "abc1234"
 * give false.
 */
fun String?.hasLength(): Boolean{
    return ((this?.length ?: 0) >= 8)
}

/**
 * The lookahead matches at any position that has a lowercase ASCII letter somewhere after it, so
 * contains is true exactly when the text has at least one a–z. Null gives false. The checks for
 * A–Z, for a digit and for the listed symbols work the same way.
 */
fun String?.hasLowerCase(): Boolean{
    return this?.contains("(?=.*[a-z])".toRegex()) ?: false
}

fun String?.hasUpperCase(): Boolean{
    return this?.contains("(?=.*[A-Z])".toRegex()) ?: false
}

fun String?.hasDigit(): Boolean{
    return this?.contains("(?=.*\\d)".toRegex()) ?: false
}

/**
 * Only ! * @ # $ % ^ & + = count as special characters; the \$ is Kotlin's escape for $. For
 * example, "pass-word?" gives false.
 */
fun String?.hasSpecial(): Boolean{
    return this?.contains("(?=.*[!*@#\$%^&+=])".toRegex()) ?: false
}

@SuppressLint("CheckResult")
@Throws(IOException::class)
fun Uri.getMediaDuration(context: Context): Long{
    val time: String?
    val retriever = MediaMetadataRetriever()
    // The try/finally is an expression whose value is the extracted string. release runs in every
    // case, so the retriever is freed even when setDataSource throws.
    time = try {
        retriever.setDataSource(context, this)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    } finally {
        retriever.release()
    }
    return time?.toLongOrNull() ?: 0L
}

@JvmName("getMediaDurationOf") fun getMediaDuration(uri: Uri, context: Context): Long = uri.getMediaDuration(context)

/**
 * Returns the frame at or near time 0 µs, or null when none can be extracted. The retriever is
 * released in finally, and exceptions from setDataSource still reach the caller.
 */
fun Uri.getMediaThumbnail(context: Context): Bitmap?{
    val bitmap: Bitmap?
    val retriever = MediaMetadataRetriever()
    bitmap = try {
        retriever.setDataSource(context, this)
        retriever.getFrameAtTime(0)
    } finally {
        retriever.release()
    }
    return bitmap
}

@JvmName("getMediaThumbnailOf") fun getMediaThumbnail(uri: Uri, context: Context): Bitmap? = uri.getMediaThumbnail(context)

/**
 * Decides by the MIME type that the content resolver reports: a type starting with "image", such
 * as image/png, gives true, and a null type gives false. The URI path text is used only if that
 * lookup throws.
 */
fun Uri.isImageFile(context: Context): Boolean{
    return try {
        val contentResolver = context.contentResolver
        MimeTypeMap.getSingleton()
        contentResolver.getType(this)?.startsWith("image") == true
    } catch (e: Exception) {
        e.printStackTrace()
        // Fallback example: a path such as /external/images/media/12 contains "image" and gives
        // true. A null path gives false.
        this.path?.toString()?.contains("image") ?: false
    }
}

@JvmName("isImageFileOf") fun isImageFile(uri: Uri, context: Context): Boolean = uri.isImageFile(context)

/**
 * Same MIME test for the "video" prefix, but with no try: an exception from getType reaches the
 * caller, and a null type gives false.
 */
fun Uri.isVideoFile(context: Context): Boolean{
    val contentResolver = context.contentResolver
    MimeTypeMap.getSingleton()
    return contentResolver.getType(this)?.startsWith("video") == true
}

@JvmName("isVideoFileOf") fun isVideoFile(uri: Uri, context: Context): Boolean = uri.isVideoFile(context)

fun Context.openAppRating() {
    var found = this@openAppRating
    val uri: Uri = Uri.parse("market://details?id=" + this@openAppRating.packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    val pm: PackageManager = found.packageManager
    var otherApp = false
    val otherAppActivities: List<ResolveInfo> = pm.queryIntentActivities(goToMarket, 0)
    for (otherAppActivityInfo in otherAppActivities) {
        // Handlers from any other package are skipped, so the break below stops after the first
        // matching activity.
        if (otherAppActivityInfo.activityInfo.applicationInfo.packageName != "com.android.vending") continue
        val otherAppPackageName = otherAppActivityInfo.activityInfo.applicationInfo.packageName
        val otherAppActivityName = otherAppActivityInfo.activityInfo.name
        otherApp = true
        val componentName = ComponentName(otherAppPackageName, otherAppActivityName)
        // FLAG_ACTIVITY_NEW_TASK is required when the receiver is a non-Activity Context such as
        // an Application. The other two flags act on an existing store task if one is running.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        goToMarket.component = componentName
        startActivity(goToMarket)
        break
    }
    // Reached only when no com.android.vending handler was found. The https intent also carries
    // NEW_TASK, for non-Activity receivers.
    if (!otherApp) {
        val otherAppUri = Uri.parse("https://play.google.com/store/apps/details?id=" + this@openAppRating.packageName)
        found.startActivity(Intent(Intent.ACTION_VIEW, otherAppUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

@JvmName("openAppRatingOf") fun openAppRating(context: Context) = context.openAppRating()

/** Get a view by ID from the given target. The type of the view is typically inferred. */
fun <T : View> viewById(target: Any?, @IdRes id: Int): ViewByIdTargeted<T> = ViewByIdTargeted(target, id)

/**
 * Null gives "Unknown". Otherwise the date is formatted in the device's default zone and locale:
 * month and day without leading zeros, a two-digit year and 12-hour time, so 14:05 shows as 2:05
 * PM.
 */
fun Date?.quickFormatDate(): String {
    val prettifyName: String
    val dateFormat = SimpleDateFormat("M/d/yy h:mm a")
    if (this == null) return "Unknown" else prettifyName = dateFormat.format(this)
    return prettifyName
}

/**
 * Reads the text as yyyy-MM-dd'T'HH:mm:ss wall time in America/Chicago and shows it in the
 * device's zone; for example, 10:00:00 Chicago time shows as 11:00 AM on a device set to
 * America/New_York. Null gives "Unknown", but text that fails to parse throws ParseException to
 * the caller. Characters after the seconds, such as a fraction or an offset, are not read.
 */
fun String?.quickFormatDate(): String {
    if (this == null) return "Unknown"
    var rawDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
    var sDateFormat = SimpleDateFormat(rawDateFormat)
    sDateFormat.timeZone = TimeZone.getTimeZone("America/Chicago")
    // Parsing with the Chicago zone turns the wall time into an absolute instant.
    val date = sDateFormat.parse(this)

    // The instant is printed in the default zone and parsed back by a US-locale formatter that
    // also uses the default zone, so toDate is the same instant before the final formatting.
    sDateFormat.timeZone = TimeZone.getDefault()
    val myDateString = sDateFormat.format(date)
    rawDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
    val ret = SimpleDateFormat(rawDateFormat, Locale.US)
    val toDate = ret.parse(myDateString)
    val desiredDateFormat = SimpleDateFormat("M/d/yy h:mm a")
    return if(toDate == null) {
        "Unknown"
    } else{
        desiredDateFormat.format(toDate)
    }
}

@JvmName("quickFormatDateOf") fun quickFormatDate(date: String?): String = date.quickFormatDate()

/**
 * Null gives null. Setting the zone after the time keeps the instant but recomputes the fields for
 * America/Denver, so the result is Denver wall-clock time. Calendar.MONTH counts from 0 and
 * LocalDateTime counts from 1, which is why 1 is added; milliseconds are dropped.
 */
fun Date?.convertToLocalDateTimeChat(): LocalDateTime?{
    if(this != null){
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.timeZone = TimeZone.getTimeZone("America/Denver")
        return LocalDateTime.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
        )
    }
    return null
}

/**
 * Labels how long ago the date was, measured against the current clock. Up to 3 minutes gives
 * "Just now", then "Nm" up to 60 minutes, "Nh" below 24 hours, "Nd" up to 30 days and ">30d"
 * beyond that. Each unit is truncated, so 61 minutes gives "1h" and 47 hours gives "1d".
 */
fun Date?.toRecencyString(): String{
    val converted = this.convertToLocalDateTimeChat()
    val sdf = SimpleDateFormat("h:mm a")
    sdf.timeZone = TimeZone.getTimeZone("America/Chicago")
    Log.e("INFO", "Predate ${this?.let { sdf.format(it) }}")
    Log.e("INFO", "Converted Date ${converted?.hour} ${converted?.minute}")
    // A null date counts as the epoch, so it lands in ">30d". A future date makes diff negative,
    // which falls into "Just now".
    val diff = Date().time - (this?.time ?: 0)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
    val recency = if (minutes > 3) {
        if (minutes > 60) {
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            if (hours < 24) {
                "%sh".format(hours)
            } else {
                val days = TimeUnit.MILLISECONDS.toDays(diff)
                if (days > 30) {
                    ">30d"
                } else {
                    "%sd".format(days)
                }
            }
        } else {
            "%sm".format(minutes)
        }
    } else {
        "Just now"
    }
    val timeFormat = SimpleDateFormat("H:mm")
    return recency
}

@JvmName("recencyOfDate") fun toRecencyString(date: Date?): String = date.toRecencyString()

@SuppressLint("ClickableViewAccessibility")
fun EditText.showKeyboardOnLayout() {
    val view = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // ensure to only run this code once to show keyboard
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // check if is currently visible, focusable, and enabled so that keyboard could appear
            if (view.isShown && view.isFocusable && view.isEnabled) {
                // set focus to EditText
                if (view.requestFocus()) {
                    // force the keyboard to show immediately with retry logic
                    showKeyboardWithRetry()
                }
            }
        }

        private fun showKeyboardWithRetry() {
            // context here is the EditText's own context, because the anonymous listener has no
            // such property of its own.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            
            // Try showing keyboard
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            
            // If keyboard didn't appear, retry after a short delay
            if (!imm.isActive(view)) {
                // Only one retry is scheduled, 100 ms later, and its result is not checked.
                view.postDelayed({
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }, 100)
            }
        }
    })
}

/**
 * Converts Chicago time to device time the same way as String?.quickFormatDate, then groups the
 * age with truncated units. Under 30 s gives "Just now", 30–59 s "Ns", under an hour "Nm", under a
 * day "Nh", 1 day "1d", 2–30 days "Nd" and more than 30 days ">30d". Null, unparseable text or any
 * other exception gives "Unknown", and a future time gives "Just now".
 */
fun String?.toRecencyString(): String{
    if(this != null) {
        try {
            var rawDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
            val sDateFormat = SimpleDateFormat(rawDateFormat)
            sDateFormat.timeZone = TimeZone.getTimeZone("America/Chicago")
            val date = sDateFormat.parse(this)

            sDateFormat.timeZone = TimeZone.getDefault()
            val myDateString = sDateFormat.format(date)

            rawDateFormat = "yyyy-MM-dd'T'HH:mm:ss"
            val sImpDateFormat = SimpleDateFormat(rawDateFormat, Locale.US)
            val respDate = sImpDateFormat.parse(myDateString)
            val curDate = System.currentTimeMillis() - respDate.time
            // Each level converts the elapsed milliseconds to another unit. For example, 90000 ms
            // is 0 days, 0 hours and 1 minute, so it returns "1m".
            if (TimeUnit.DAYS.convert(
                    curDate,
                    TimeUnit.MILLISECONDS
                ) < 1
            ) {
                if (TimeUnit.HOURS.convert(
                        curDate,
                        TimeUnit.MILLISECONDS
                    ) < 1
                ) {
                    if (TimeUnit.MINUTES.convert(
                            curDate,
                            TimeUnit.MILLISECONDS
                        ) < 1
                    ) {
                        if (TimeUnit.SECONDS.convert(
                                curDate,
                                TimeUnit.MILLISECONDS
                            ) < 30
                        ) {
                            return "Just now"
                        } else {
                            return TimeUnit.SECONDS.convert(
                                curDate,
                                TimeUnit.MILLISECONDS
                            ).toString() + "s"
                        }
                    } else {
                        return TimeUnit.MINUTES.convert(
                            curDate,
                            TimeUnit.MILLISECONDS
                        ).toString() + "m"
                    }
                } else if (TimeUnit.HOURS.convert(
                        curDate,
                        TimeUnit.MILLISECONDS
                    ) == 2L
                ) {
                    return TimeUnit.HOURS.convert(
                        curDate,
                        TimeUnit.MILLISECONDS
                    ).toString() + "h"
                } else {
                    return TimeUnit.HOURS.convert(
                        curDate,
                        TimeUnit.MILLISECONDS
                    ).toString() + "h"
                }
            } else if (TimeUnit.DAYS.convert(
                    curDate,
                    TimeUnit.MILLISECONDS
                ) >= 2
            ) {
                if (TimeUnit.DAYS.convert(
                        curDate,
                        TimeUnit.MILLISECONDS
                    ) > 30
                ) {
                    return ">30d"
                } else {
                    return TimeUnit.DAYS.convert(curDate, TimeUnit.MILLISECONDS)
                        .toString() + "d"
                }
            } else {
                // Reached only when the day count is exactly 1, so this branch returns "1d".
                return TimeUnit.DAYS.convert(curDate, TimeUnit.MILLISECONDS)
                    .toString() + "d"
            }
        } catch (e: Exception) {
            return "Unknown"
        }
    }
    return "Unknown"
}

@JvmName("recencyOfString") fun toRecencyString(date: String?): String = date.toRecencyString()

/**
 * Calls Log.d on consecutive 4000-character slices and recurses on the rest. For example, 9000
 * characters are logged as 4000, 4000 and 1000, and empty content is logged as one empty message.
 */
fun largeLog(tag: String?, content: String) {
    if (content.length > 4000) {
        Log.d(tag, content.substring(0, 4000))
        largeLog(tag, content.substring(4000))
    } else {
        Log.d(tag, content)
    }
}

/**
 * Overwrites the file with the compressed bitmap. quality (0–100) matters only for lossy formats
 * such as JPEG. use closes the stream even if compress throws, and I/O errors reach the caller as
 * IOException.
 */
@Throws(IOException::class)
fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    outputStream().use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}

/**
 * Splits on single spaces, lowercases each piece and uppercases its first character, then rejoins
 * the pieces with one space and trims both ends. Empty pieces still add a space, so runs of spaces
 * inside the text survive: "hELLO  world" becomes "Hello  World". Empty input gives "".
 */
fun String.capitalizeEachWord() : String{
    var result = ""
    this.split(" ").forEach {
        var word = it.lowercase()
        if (word.isNotEmpty()) {
            word =
                word.substring(0, 1).uppercase() + word.substring(1)
        }
        result = "${result}${String.format("%s ", word)}"
    }
    return result.trim()
}

@JvmName("capitalizeEachWordOf") fun capitalizeEachWord(text: String): String = text.capitalizeEachWord()

/**
 * Binding adapter: when selected, the text is white on a photon_blue tint; otherwise both colors
 * come from the theme attributes inactiveTabColor and contrastToBackground. Only resourceId is
 * read, so those attributes must point to color resources. A literal color leaves resourceId at 0,
 * and getColor then throws Resources.NotFoundException; getColorResCompat handles both forms.
 */
@BindingAdapter("selectedTabBackground")
fun selectedTabBackground(textView: TextView, selected: Boolean = false){
    if(selected){
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
        textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(textView.context, R.color.photon_blue))
    }else{
        val typedValueContrast = TypedValue()
        val typedValueBackground = TypedValue()
        textView.context.theme.resolveAttribute(
            R.attr.inactiveTabColor,
            typedValueBackground,
            true
        )
        textView.context.theme.resolveAttribute(
            R.attr.contrastToBackground,
            typedValueContrast,
            true
        )
        textView.setTextColor(ContextCompat.getColor(textView.context, typedValueContrast.resourceId))
        textView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(textView.context, typedValueBackground.resourceId))
    }
}

/**
 * Text-only counterpart of selectedTabBackground: white when selected, otherwise the theme's
 * contrastToBackground color, which must also be a color resource reference.
 */
@BindingAdapter("selectedUrgencyText")
fun selectedUrgencyText(textView: TextView, selected: Boolean = false){
    if(selected){
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
    }else{
        val typedValueContrast = TypedValue()
        textView.context.theme.resolveAttribute(
            R.attr.contrastToBackground,
            typedValueContrast,
            true
        )
        textView.setTextColor(ContextCompat.getColor(textView.context, typedValueContrast.resourceId))
    }
}

/**
 * Fills the view with photon_blue when selected and with the transparent color resource otherwise.
 * A background that is not a plain color drawable is replaced.
 */
@BindingAdapter("selectedUrgencyContainer")
fun selectedUrgencyContainer(view: View, selected: Boolean = false){
    if(selected){
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.photon_blue))
    }else{
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
    }
}

/**
 * Converts a [Date] to a [String] representation in the format `MM/dd/yy`.
 *
 * The format of the resulting string is `MM/dd/yy`, where:
 * - `MM` is the two-digit month,
 * - `dd` is the two-digit day,
 * - `yy` is the two-digit year.
 *
 * @return A [String] representing the date in `MM/dd/yy` format.
 */
fun Date.MMDDYY(): String = SimpleDateFormat("MM/dd/yy").format(this)

/**
 * Converts a [Date] to a [String] representation in the format `MM/dd/yy h:mm a`.
 *
 * The format of the resulting string is `MM/dd/yy h:mm a`, where:
 * - `MM` is the two-digit month,
 * - `dd` is the two-digit day,
 * - `yy` is the two-digit year,
 * - `h:mm` is the hour and minute in 12-hour format,
 * - `a` is the AM/PM marker.
 *
 * @return A [String] representing the date and time in `MM/dd/yy h:mm a` format.
 */
fun Date.MMDDYYHMMA(): String = SimpleDateFormat("MM/dd/yy h:mm a").format(this)

/**
 * Scales the image so that its longer side equals maxLength, keeping the aspect ratio, and returns
 * the source unchanged when that side already fits. For example, 4000×3000 with maxLength 1000
 * gives 1000×750, and an image 1500 wide and 3000 high gives 500×1000. Square images take the
 * height branch.
 */
fun resizeBitmap(source: Bitmap, maxLength: Int): Bitmap {
    try {
        return if (source.height >= source.width) {
            if (source.height <= maxLength) { // if image height already smaller than the required height
                return source
            }
            val aspectRatio = source.width.toDouble() / source.height.toDouble()
            val targetWidth = (maxLength * aspectRatio).toInt()
            // Scaling is done without bilinear filtering. The derived side is truncated by toInt;
            // if it reaches 0, as with a 1×5000 strip and maxLength 100, createScaledBitmap throws
            // and the catch returns the source.
            val result = Bitmap.createScaledBitmap(source, targetWidth, maxLength, false)
            result
        } else {
            if (source.width <= maxLength) { // if image width already smaller than the required width
                return source
            }
            val aspectRatio = source.height.toDouble() / source.width.toDouble()
            val targetHeight = (maxLength * aspectRatio).toInt()
            val result = Bitmap.createScaledBitmap(source, maxLength, targetHeight, false)
            result
        }
    } catch (e: Exception) {
        return source
    }
}

/**
 * Values are tested in order, so a value that is both Parcelable and Serializable is stored as
 * Parcelable. A null value matches no branch and throws Error, as does any value that is none of
 * these types.
 */
fun bundleOf(vararg pair: Pair<String, Any?>): Bundle = Bundle().apply {
    for ((key, value) in pair) {
        when (value) {
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            else -> throw Error("Object $value cannot be bundled")
        }
    }
}

/**
 * Returns "" for null or for text that is not exactly 2 characters, and swaps "uk" (in any case)
 * for "gb". Each uppercased letter is shifted by its distance from 'A' (0x41) into the block that
 * starts at 0x1F1E6, and the two code points together form a flag; for example, "us" gives
 * 0x1F1E6+20 and 0x1F1E6+18. Characters that are not letters are not rejected.
 */
fun countryCodeToEmoji(code: String?): String {
    if (code == null || code.length != 2){
        return ""
    }
    else{
        val countryCode = if (code.equals("uk", ignoreCase = true)) "gb" else code
        val firstLetter = Character.codePointAt(countryCode.uppercase(), 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(countryCode.uppercase(), 1) - 0x41 + 0x1F1E6
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))

    }

}

/**
 * Uses the current date with only the year changed. A year counts as leap when the calendar's
 * largest DAY_OF_YEAR is above 365. With the Gregorian calendar, a year divisible by 100 but not
 * by 400 gives false.
 */
fun isLeapYear(year: Int): Boolean{
    val cal = Calendar.getInstance()
    cal[Calendar.YEAR] = year
    return cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365
}

/**
 * For each signing certificate, logs a Base64 SHA-1 digest of its bytes at error level under the
 * tag "INFO HASH". Any failure, such as an unknown package, is logged under the same tag instead
 * of being thrown.
 */
fun printHashKey(pContext: Context) {
    try {
        val info: PackageInfo = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(),
            PackageManager.GET_SIGNATURES)
        for (signature in info.signatures) {
            val md: MessageDigest = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            val hashKey = String(Base64.encode(md.digest(), 0), charset("UTF-8"))
            Log.e("INFO HASH", "printHashKey() Hash Key: $hashKey")
        }
    } catch (e: Exception) {
        Log.e("INFO HASH", "printHashKey() Hash Key: $e")
    }
}

/**
 * Each call adds a new TextWatcher, so repeated calls stack listeners. Only the after-change hook
 * forwards, passing the full current text; a null Editable arrives as the string "null".
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Moves the view between two dp offsets: amount 0 gives maximumDP and amount 1 gives minimumDP, so
 * min 0, max 40 and amount 0.25 give 30 dp in pixels. The interpolation is not clamped, so amounts
 * outside 0–1 overshoot.
 */
fun View.setParallax(minimumDP: Float, maximumDP: Float, amount: Float, direction: ParallaxDirection) {
    if (direction == ParallaxDirection.VERTICAL || direction == ParallaxDirection.BOTH) {
        translationY = MathUtils.lerp(maximumDP.getToPx(), minimumDP.getToPx(), amount)
    }

    if (direction == ParallaxDirection.HORIZONTAL || direction == ParallaxDirection.BOTH) {
        translationX = MathUtils.lerp(maximumDP.getToPx(), minimumDP.getToPx(), amount)
    }
}

/**
 * Uses the same interpolation for scale: amount 0 gives maxScale and amount 1 gives minScale,
 * applied equally on both axes.
 */
fun View.setParallaxScale(minScale: Float, maxScale: Float, amount: Float) {
    scaleX = MathUtils.lerp(maxScale, minScale, amount)
    scaleY = MathUtils.lerp(maxScale, minScale, amount)
}

fun Context.colorRes(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.drawableRes(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

/**
 * Multiplies by the context's density and truncates; for example, 3 at density 2.625 is 7.875,
 * returned as 7.
 */
fun Context.dp(num: Int): Int = (num * resources.displayMetrics.density).toInt()

/**
 * Converts dp to pixels as a Float. It uses the system-wide display metrics, not those of a given
 * Context, so configuration overrides made for a Context are not reflected.
 */
fun Number.getToPx() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

/**
 * Property form of getToPx, whose getter is visible to Java as toPx.
 */
val Number.toPx @JvmName("toPx") get() = getToPx()

/**
 * Same conversion for sp, which uses the font-scaled density from the system metrics.
 */
fun Number.getSpToPx() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

/**
 * Asks the input method to show the keyboard for v with SHOW_IMPLICIT; no focus is requested here.
 */
fun openKeyboard(v: View){
    (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("openKeyboardOf") fun View.openKeyboard() = openKeyboard(this)

/**
 * Hides the keyboard for the window that v belongs to, found through its window token.
 */
fun hideKeyboard(v: View){
    (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
}

@JvmName("hideKeyboardOf") fun View.hideKeyboard() = hideKeyboard(this)

/**
 * False when there is no active network; otherwise the network must be both connected and
 * available. Reading this needs the ACCESS_NETWORK_STATE permission.
 */
fun Context.isInternetConnected(): Boolean{
    val connManager = (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val networkInfo: NetworkInfo? = connManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected && networkInfo.isAvailable
}

/**
 * Same test through the fragment's context; requireContext throws IllegalStateException when the
 * fragment is not attached.
 */
fun Fragment.isInternetConnected(): Boolean {
    val connManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo: NetworkInfo? = connManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected && networkInfo.isAvailable
}

fun Context.getColorResCompat(@AttrRes id: Int): Int {
    val resolvedAttr: TypedValue = TypedValue().also { theme.resolveAttribute(id, it, true) }
    // resourceId is used if it's a ColorStateList, and data if it's a color reference or a hex color
    val colorRes = if (resolvedAttr.resourceId != 0) resolvedAttr.resourceId else resolvedAttr.data
    // For example, an attribute that points at a color resource has a nonzero resourceId and is
    // looked up with getColor. A literal such as #FF0000 leaves resourceId at 0, and its ARGB
    // value in data is returned as it is. An attribute that the theme lacks leaves both at 0, so
    // the result is 0.
    return if (resolvedAttr.resourceId != 0) ContextCompat.getColor(this, colorRes) else colorRes
}

/**
 * Counts whole years from this date to second by first moving second back by (start day-of-year −
 * 1) days and then subtracting the years. For example, with a start on day 100 of year Y, an end
 * on day 99 of Y+10 becomes the last day of Y+9 and gives 9, while day 100 gives 10.
 */
fun Date.getYearsBetweenDates(second: Date): Int{
    val start: Calendar = GregorianCalendar.getInstance()
    val end: Calendar = GregorianCalendar.getInstance()
    start.time = this
    end.time = second
    end.add(
        Calendar.DAY_OF_YEAR,
        1 - start[Calendar.DAY_OF_YEAR]
    )
    return end[Calendar.YEAR] - start[Calendar.YEAR]
}

/**
 * Computes this minus second, so the result is positive when this is later. It truncates toward
 * zero: 90 seconds gives 1 and −90 seconds gives −1.
 */
fun Date.getMinutesBetweenDates(second: Date): Long{
    val diff = this.time - second.time
    return TimeUnit.MILLISECONDS.toMinutes(diff)
}

@JvmName("getMinutesBetweenDatesOf") fun getMinutesBetweenDates(first: Date, second: Date): Long = first.getMinutesBetweenDates(second)

/**
 * Same as the minutes version but in seconds; 1999 ms gives 1.
 */
fun Date.getSecondsBetweenDates(second: Date): Long{
    val diff = this.time - second.time
    return TimeUnit.MILLISECONDS.toSeconds(diff)
}

/**
 * True only when this is more than 600000 ms (10 minutes) after second. Exactly 10 minutes, or
 * this earlier than second, gives false.
 */
fun Date.shouldShowDateBreak(second: Date): Boolean{
    val diff = this.time - second.time
    return(diff > 600000)
}

/**
 * size is in dp (16 by default) and becomes the radius of all four rounded corners. The fill comes
 * from a color resource, and the new MaterialShapeDrawable replaces the view's background.
 */
fun View.setRoundedTreatmentBackground(@ColorRes fill: Int, size: Int = 16) {
    val pointValue = size.getToPx()
    val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(pointValue)
        .setTopLeftCorner(RoundedCornerTreatment())
        .setTopRightCorner(RoundedCornerTreatment())
        .setBottomRightCorner(RoundedCornerTreatment())
        .setBottomLeftCorner(RoundedCornerTreatment())
        .build()
    val bubbleDrawable: MaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
    bubbleDrawable.setFillColor(ColorStateList.valueOf(
        ContextCompat.getColor(context, fill)
    ))
    background = bubbleDrawable
}

/**
 * Estimates the diagonal in inches: pixel width and height divided by densityDpi give each side in
 * inches, then the Pythagorean theorem is applied. For example, 1080×1920 at 480 dpi gives 2.25
 * and 4, about 4.59. densityDpi is the density bucket, not the exact physical dpi.
 */
fun Activity.checkScreenSize(): Double{
    val wm: WindowManager = windowManager
    val display: Display = wm.defaultDisplay
    val dm: DisplayMetrics = DisplayMetrics()
    display.getMetrics(dm)
    val x: Double = dm.widthPixels.toDouble() / dm.densityDpi
    val y: Double = dm.heightPixels.toDouble() / dm.densityDpi
    // Screen size in inches
    return sqrt(((x * x) + (y * y)).toDouble())

}

// Logging Convenience Functions
fun Any._e(message: String) {
    // Logs only in debug builds. The tag is the string form of the receiver's class, so it names
    // the caller's runtime class.
    if (BuildConfig.DEBUG) Log.e(this::class.toString(), message)
}

/**
 * Same as _e, with the source object passed explicitly.
 */
@JvmName("eOf") fun _e(source: Any, message: String) = source._e(message)

fun Any._d(message: String) {
    // Debug-level twin of _e, with the same tag and the same debug-only check.
    if (BuildConfig.DEBUG) Log.d(this::class.toString(), message)
}

fun Any._i(message: String) {
    // Info-level twin; nothing is logged in release builds.
    if (BuildConfig.DEBUG) Log.i(this::class.toString(), message)
}

/**
 * Generates a formatted string containing chat user details, including the current user and the other users.
 *
 * The resulting string format will be a combination of the users' IDs and names, separated by a caret (`^`)
 * and the ID-name pairs separated by pipe (`|`). For example:
 *
 * `myUserID^|user1ID^user1FirstName user1LastName|user2ID^user2FirstName user2LastName...`
 *
 * @param myUserID The ID of the current user.
 * @return A formatted string representing the chat users' details.
 */
fun List<ChatUser>.generateUserIDString(myUserID: String): String {
    var idString = String.format("%s^", myUserID) // Initialize with myUserID followed by a caret (^)
    // An empty list leaves only "myUserID^". Each user adds "|id^first last", and %s prints any
    // null field as the text null.
    this.forEach { user ->
        // Append a pipe (|), then the other user's ID, a caret (^) and the user's name
        idString = String.format("%s|%s^%s %s", idString, user.userID, user.firstName, user.lastName)
    }
    return idString
}

/**
 * GONE, unlike INVISIBLE, also removes the view from layout, so it takes up no space.
 */
fun Boolean.getShowOrRemove(): Int {
    return if(this) View.VISIBLE else View.GONE
}

class Utilities {

    companion object
}
