/*
 * Implements AppPrefs over a private SharedPreferences file. Each method reads or writes one fixed
 * key, and writes use apply, so the value is visible at once and reaches disk asynchronously.
 */
package app.datastore

import android.content.Context
import find.my.phone.by.clapping.R

class SharedAppPrefs(context: Context) : AppPrefs {
    /**
     * The file name comes from the app_name resource, so changing that text switches to a new,
     * empty file.
     */
    private val prefs = context.getSharedPreferences(
        context.getString(R.string.app_name),
        Context.MODE_PRIVATE
    )

    override fun setAppActive(value: Boolean) {
        prefs.edit().putBoolean("APP_ACTIVE_PREFERENCES", value).apply()
    }

    /**
     * The count is 0 until it is first written.
     */
    override fun getRatingCount(): Int = prefs.getInt("COUNT_TO_SHOW_RATING_DIALOG", 0)

    override fun isAppActive(): Boolean = prefs.getBoolean("APP_ACTIVE_PREFERENCES", false)

    override fun setScreenActive(value: Boolean) {
        prefs.edit().putBoolean("SCREEN_ACTIVE_PREFERENCES", value).apply()
    }

    override fun setAdsShowing(value: Boolean) {
        prefs.edit().putBoolean("IS_ADS_SHOWING", value).apply()
    }

    override fun setRatingCount(value: Int) {
        prefs.edit().putInt("COUNT_TO_SHOW_RATING_DIALOG", value).apply()
    }

    /**
     * Screen-active defaults to true, while the other flags default to false.
     */
    override fun isScreenActive(): Boolean = prefs.getBoolean("SCREEN_ACTIVE_PREFERENCES", true)

    override fun isAdsShowing(): Boolean = prefs.getBoolean("IS_ADS_SHOWING", false)
}
