/*
 * Wraps one private SharedPreferences file in typed get and put pairs. Each put uses apply(),
 * which updates the in-memory values at once and writes to disk in the background, so a later get
 * in the same process already sees the new value.
 */
package mg

import android.content.Context

/** Counters and ids of the analytics session, kept in their own SharedPreferences file. */
class PrefsStore(context: Context) {
    private val prefs = context.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    /**
     * The elvis operator returns the default in place of a null from getString, so callers always
     * receive a non-null String.
     */
    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
