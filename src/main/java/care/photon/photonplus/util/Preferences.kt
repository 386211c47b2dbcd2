/*
 * Typed get and set over one private SharedPreferences file, "photon_preferences", which is opened
 * when the instance is built. Every accessor is inline with a reified type, so the branch is
 * chosen by the static type T at the call site, not by the runtime value. An unsupported T throws
 * RuntimeException. Writes use apply(), which updates the in-memory values at once and saves to
 * disk in the background.
 */
package care.photon.photonplus.util

import android.content.Context
import android.content.SharedPreferences

class Preferences(val context: Context) {

    val sharedPrefs: SharedPreferences = context.getSharedPreferences("photon_preferences", Context.MODE_PRIVATE)

    /**
     * A missing key gives a sentinel, not null: "", false, Float.MIN_VALUE (the smallest positive
     * float), Int.MIN_VALUE or Long.MIN_VALUE. Reading a key that was stored as another type makes
     * SharedPreferences throw ClassCastException.
     */
    inline operator fun <reified T> get(key: String): T {
        return when (T::class) {
            String::class -> sharedPrefs.getString(key, "") as T
            Boolean::class -> sharedPrefs.getBoolean(key, false) as T
            Float::class -> sharedPrefs.getFloat(key, Float.MIN_VALUE) as T
            Int::class -> sharedPrefs.getInt(key, Int.MIN_VALUE) as T
            Long::class -> sharedPrefs.getLong(key, Long.MIN_VALUE) as T
            else -> throw RuntimeException("Type must be resolvable to a base type.")
        }
    }

    /**
     * contains is checked first, so a stored value equal to a sentinel, such as Int.MIN_VALUE, is
     * still returned instead of default.
     */
    inline fun <reified T> get(key: String, default: T): T = if (sharedPrefs.contains(key)) get(key) else default

    inline fun <reified T> getPref(key: String, default: T): T = get(key, default)

    object Clear

    /**
     * Passing the Preferences.Clear object removes the key. Because T is the inferred static type,
     * a value typed as Any throws even when it holds an Int.
     */
    inline fun <reified T> set(key: String, value: T) {
        when (T::class) {
            Clear::class -> sharedPrefs.edit().remove(key).apply()
            String::class -> sharedPrefs.edit().putString(key, value as String).apply()
            Boolean::class -> sharedPrefs.edit().putBoolean(key, value as Boolean).apply()
            Float::class -> sharedPrefs.edit().putFloat(key, value as Float).apply()
            Int::class -> sharedPrefs.edit().putInt(key, value as Int).apply()
            Long::class -> sharedPrefs.edit().putLong(key, value as Long).apply()
            else -> throw RuntimeException("Type must be resolvable to a base type.")
        }
    }

    inline fun <reified T> setPref(key: String, value: T) = set(key, value)

    inline fun <reified T> put(key: String, value: T) = set(key, value)
}
