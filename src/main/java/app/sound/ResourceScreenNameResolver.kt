/*
 * Turns a navigation back-stack entry into a short analytics-style screen label by matching its
 * destination id against fixed names, returning null for unknown destinations. For the
 * content-choose destination it rebuilds ContentChooseArgs from the entry's bundle and feeds its
 * screenKey to getCategoryName. That method compares against localized string resources read
 * through context, so the result follows the device's current language.
 */
package app.sound

import android.content.Context
import app.content.ContentChooseArgs
import androidx.navigation.NavBackStackEntry
import find.my.phone.by.clapping.R

class ResourceScreenNameResolver(
    @JvmField val context: Context
) : ScreenNameResolver {

    override fun getScreenName(entry: NavBackStackEntry): String? {
        return when (entry.destination.id) {
            R.id.fragmentSplash -> "Splash"
            R.id.contentChooseFragment -> {
                val arguments = entry.arguments
                if (arguments != null) {
                    arguments.classLoader = ContentChooseArgs::class.java.classLoader
                    // A null bundle gives null, but a bundle missing either key, or holding null
                    // for it, throws IllegalArgumentException instead.
                    if (!arguments.containsKey("contentName")) {
                        throw IllegalArgumentException("Required argument \"contentName\" is missing and does not have an android:defaultValue")
                    }
                    val contentName = arguments.getString("contentName")
                        ?: throw IllegalArgumentException("Argument \"contentName\" is marked as non-null but was passed a null value.")
                    if (!arguments.containsKey("itemNameHeader")) {
                        throw IllegalArgumentException("Required argument \"itemNameHeader\" is missing and does not have an android:defaultValue")
                    }
                    val itemNameHeader = arguments.getString("itemNameHeader")
                        ?: throw IllegalArgumentException("Argument \"itemNameHeader\" is marked as non-null but was passed a null value.")
                    // Example: if screenKey equals the text of R.string.sound_user, the label is
                    // "UserMusic"; any key matching no resource becomes "Sound".
                    getCategoryName(ContentChooseArgs(contentName, itemNameHeader).screenKey)
                } else {
                    null
                }
            }

            R.id.storeFragment -> "Store"
            R.id.settingsFragment -> "Settings"
            R.id.gameFragment -> "Game"
            R.id.saleVipFragmentFirst -> "Sale"
            R.id.privacyPolicyFragment -> "Policy"
            else -> null
        }
    }

    /**
     * Branches are tried top to bottom and the first equal resource string wins, so two resources
     * with identical text resolve to the earlier label.
     */
    override fun getCategoryName(screenName: String): String {
        return when (screenName) {
            context.getString(R.string.settings_melody) -> "Category"
            context.getString(R.string.sound_user) -> "UserMusic"
            context.getString(R.string.settings_vibration) -> "Vibro"
            context.getString(R.string.settings_flashlight) -> "Flash"
            else -> "Sound"
        }
    }
}
