/*
 * Navigation action to the content choice screen whose argument bundle carries both required
 * strings under keys that match the property names.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import find.my.phone.by.clapping.R

data class ActionGameFragmentToContentChooseFragment(
        val contentName: String,
        val itemNameHeader: String
) : NavDirections {
    override val actionId = R.id.action_gameFragment_to_contentChooseFragment
    /**
     * A new Bundle is built on each read, so changes made to a returned bundle are not kept.
     */
    override val arguments get() = Bundle().apply {
        putString("contentName", this@ActionGameFragmentToContentChooseFragment.contentName)
        putString("itemNameHeader", this@ActionGameFragmentToContentChooseFragment.itemNameHeader)
    }
}
