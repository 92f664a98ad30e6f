package app.music

import android.os.Bundle
import androidx.navigation.NavDirections
import find.my.phone.by.clapping.R

/** A music category's inner list, opened on the content chooser itself. */
data class InnerMusicListAction(val contentName: String, val itemNameHeader: String) : NavDirections {
    override val actionId: Int = R.id.action_contentChooseFragment_self

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("contentName", contentName)
            putString("itemNameHeader", itemNameHeader)
        }
}
