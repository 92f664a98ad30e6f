/*
 * Navigation action from settings to the privacy policy screen, passing one boolean under the key
 * isFirst.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import find.my.phone.by.clapping.R

/**
 * Calling the constructor with no argument sends isFirst = true.
 */
class SettingsToPrivacyPolicyAction(val isFirst: Boolean = true) :
    NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_privacyPolicyFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFirst", isFirst)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SettingsToPrivacyPolicyAction) {
            return false
        }
        return isFirst == other.isFirst
    }

    override fun hashCode(): Int {
        // Only two hash values exist, 1 for true and 0 for false, which agrees with equals on
        // isFirst.
        return if (isFirst) 1 else 0
    }

    override fun toString(): String {
        return "ActionSettingsFragmentToPrivacyPolicyFragment(isFirst=$isFirst)"
    }
}
