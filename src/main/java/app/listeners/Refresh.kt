package app.listeners

import android.os.Bundle
import app.core.NavAction
import find.my.phone.by.clapping.R

/**
 * Refresh action. It carries the same "isFirst" key as the privacy policy action.
 */
data class Refresh(
        val isFirst: Boolean = true
) : NavAction {
    override val actionId = R.id.refresh
    override fun arguments() = Bundle().apply {
        putBoolean("isFirst", isFirst)
    }
}
