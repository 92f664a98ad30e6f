package app.sound

import app.core.NavigationEntry

interface ScreenNameResolver {
    /**
     * Returns null for destinations that have no screen name.
     */
    fun getScreenName(entry: NavigationEntry): String?
    fun getCategoryName(screenName: String): String
}
