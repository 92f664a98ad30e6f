/*
 * Contract for labelling navigation entries and mapping screen names to category labels.
 */
package app.sound

import androidx.navigation.NavBackStackEntry

interface ScreenNameResolver {
    fun getScreenName(entry: NavBackStackEntry): String?
    fun getCategoryName(screenName: String): String
}
