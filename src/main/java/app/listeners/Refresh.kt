/*
 * Navigation action for the refresh id, putting isFirst (default true) in a new bundle on each
 * read.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import find.my.phone.by.clapping.R

data class Refresh(
        val isFirst: Boolean = true
) : NavDirections {
    override val actionId = R.id.refresh
    override val arguments get() = Bundle().apply {
        putBoolean("isFirst", isFirst)
    }
}
