package app.listeners

import android.os.Bundle
import app.core.NavAction
import find.my.phone.by.clapping.R

/**
 * Navigation arguments for the content chooser. Both values are required strings.
 */
data class ActionGameFragmentToContentChooseFragment(
        val contentName: String,
        val itemNameHeader: String
) : NavAction {
    override val actionId = R.id.action_gameFragment_to_contentChooseFragment
    override fun arguments() = Bundle().apply {
        // The bundle keys must match the names the receiving fragment reads.
        putString("contentName", this@ActionGameFragmentToContentChooseFragment.contentName)
        putString("itemNameHeader", this@ActionGameFragmentToContentChooseFragment.itemNameHeader)
    }
}
