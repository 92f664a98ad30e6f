/*
 * Stores the chosen theme style id in the private "theme_prefs" SharedPreferences under THEME_ID.
 * Unset, it reads as R.style.Theme0.
 */
package app.datastore

import android.content.Context
import find.my.phone.by.clapping.R

/** The theme the activity applies on creation. */
interface ThemePreferences {
    fun themeId(): Int
    fun setThemeId(themeId: Int)
}

class ThemePreferencesImpl(context: Context) : ThemePreferences {
    private val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)

    override fun themeId(): Int = prefs.getInt("THEME_ID", R.style.Theme0)

    /**
     * apply() writes to disk asynchronously, but a following themeId() already sees the new value.
     */
    override fun setThemeId(themeId: Int) = prefs.edit().putInt("THEME_ID", themeId).apply()
}
