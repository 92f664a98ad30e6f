/*
 * Navigation action from the splash screen to the privacy policy screen, putting isFirst (default
 * true) in a new bundle on each read.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import find.my.phone.by.clapping.R

data class ActionFragmentSplashToPrivacyPolicyFragment(
        val isFirst: Boolean = true
) : NavDirections {
    override val actionId = R.id.action_fragmentSplash_to_privacyPolicyFragment
    override val arguments get() = Bundle().apply {
        putBoolean("isFirst", isFirst)
    }
}
