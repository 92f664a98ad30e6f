package find.my.phone.by.clapping

import android.graphics.drawable.BitmapDrawable
import android.media.SoundPool
import androidx.recyclerview.widget.RecyclerView
import chooser.ContentAdapter
import content.ContentData
import find.my.phone.by.clapping.view.content.ContentChooseFragment
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** The content chooser: melodies (several chosen, previewed), vibration modes (one), locked items via a rewarded ad. */
@RunWith(RobolectricTestRunner::class)
class ContentChooserTest {
    private val chosen = R.drawable.ic_accept

    private fun AppDriver.items(): List<ContentData> =
        (activity.findViewById<RecyclerView>(R.id.list).adapter as ContentAdapter).currentList

    /** Clicks the row of [key] as the user would. */
    private fun AppDriver.choose(key: String) {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val position = items().indexOfFirst { it.listName == key }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun AppDriver.status(key: String) = items().first { it.listName == key }.statusIcon

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, for the status marks' colours
    fun chooseMelodiesAndVibrationModeUnlockingThroughRewardedAds() {
        val d = AppDriver().launch()
        d.click(R.id.button_accept)
        d.click(R.id.onboarding_bottom)
        assertEquals(R.id.gameFragment, d.destination)

        // main screen -> melody categories -> the default melodies
        d.click(R.id.button_music)
        assertEquals(R.id.contentChooseFragment, d.destination)
        assertEquals("MUSIC_DEFAULT", d.items().first().listName)
        assertTrue(d.texts().contains(d.items().first().itemNameHeader))
        d.choose("MUSIC_DEFAULT")
        assertEquals(listOf("MUSIC_DEFAULT_0", "MUSIC_DEFAULT_1", "MUSIC_DEFAULT_2"), d.items().map { it.listName })
        assertEquals(chosen, d.status("MUSIC_DEFAULT_0"))
        val locked = d.status("MUSIC_DEFAULT_1")
        assertTrue(locked != null && locked != chosen)
        // the open and the locked marks are plainly different colours
        val (open, shut) = listOf(chosen, locked!!).map { (d.activity.getDrawable(it) as BitmapDrawable).bitmap.let { b -> b.getPixel(b.width / 2, b.height / 2) } }
        assertTrue(listOf(16, 8, 0).sumOf { abs((open shr it and 255) - (shut shr it and 255)) } > 96)

        // locked: the rewarded ad unlocks it; choosing it then keeps the first melody chosen and plays a preview
        d.choose("MUSIC_DEFAULT_1")
        assertEquals(null, d.status("MUSIC_DEFAULT_1"))
        d.choose("MUSIC_DEFAULT_1")
        // a sound choice does not rebuild the list: open it again to read the stored statuses
        d.navController.navigate(R.id.contentChooseFragment, d.navController.currentBackStackEntry!!.arguments)
        d.idle()
        assertEquals(chosen, d.status("MUSIC_DEFAULT_0"))
        assertEquals(chosen, d.status("MUSIC_DEFAULT_1"))
        val sound = (d.fragment as ContentChooseFragment).sound
        val pool = sound.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }.get(sound) as SoundPool
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound_default_1))

        // back on the main screen the locked vibration row opens the modes: unlock the medium one,
        // choosing it replaces the short one
        d.navController.popBackStack(R.id.gameFragment, false)
        d.idle()
        assertEquals(View.VISIBLE, d.activity.findViewById<View>(R.id.overlay_vibration).visibility)
        d.click(R.id.overlay_vibration)
        assertEquals(R.id.contentChooseFragment, d.destination)
        assertEquals(chosen, d.status("VIBRATION_SHORT"))
        d.choose("VIBRATION_MEDIUM")
        assertEquals(null, d.status("VIBRATION_MEDIUM"))
        d.choose("VIBRATION_MEDIUM")
        assertEquals(chosen, d.status("VIBRATION_MEDIUM"))
        assertEquals(null, d.status("VIBRATION_SHORT"))
    }
}
