/*
 * Navigation action from settings to the content chooser, carrying two strings as arguments with
 * value-based equality.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import find.my.phone.by.clapping.R

class SettingsToContentChooseAction(val contentName: String, val itemNameHeader: String) :
    NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_contentChooseFragment

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so changes to one returned bundle never reach
            // another.
            val result = Bundle()
            result.putString("contentName", contentName)
            result.putString("itemNameHeader", itemNameHeader)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SettingsToContentChooseAction) {
            return false
        }
        if (contentName != other.contentName) {
            return false
        }
        if (itemNameHeader != other.itemNameHeader) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: a contentName hash of 2 and an itemNameHeader hash of 5 give 2*31+5 = 67; this
        // agrees with equals, which compares both fields.
        return contentName.hashCode() * 31 + itemNameHeader.hashCode()
    }

    override fun toString(): String {
        return "ActionSettingsFragmentToContentChooseFragment(contentName=$contentName, itemNameHeader=$itemNameHeader)"
    }
}
