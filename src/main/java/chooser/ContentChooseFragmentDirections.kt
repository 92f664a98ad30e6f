package chooser

import androidx.navigation.NavDirections
import app.music.InnerMusicListAction

/** Actions from the content chooser: a music category opens its inner list on the same screen. */
object ContentChooseFragmentDirections {
    fun actionContentChooseFragmentSelf(contentName: String, itemNameHeader: String): NavDirections =
        InnerMusicListAction(contentName, itemNameHeader)
}
