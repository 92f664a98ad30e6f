/*
 * Robolectric test that runs the whole tutorial as one sequence, because each step needs the
 * screen the previous step left. The checkpoints are the navigation destination, the pager index,
 * the sensitivity level read back from the settings repository and the final arrival at
 * gameFragment.
 */
package find.my.phone.by.clapping

import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.SettingsViewModel

/** The tutorial: opened from the header, paged to the sensitivity page, the level stored, finish -> main screen. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @Test
    fun tutorialStoresSensitivityAndReturnsToMain() {
        val d = toGame()

        d.click(R.id.button_back)
        assertEquals(R.id.tutorialMainFragment, d.destination)
        val pager = d.activity.findViewById<ViewPager2>(R.id.tutorial_pager)
        d.click(R.id.button_tutorial_next)
        d.click(R.id.button_tutorial_next)
        // Two clicks from page 0 give index 2.
        assertEquals(2, pager.currentItem)

        val seek = d.activity.findViewById<SeekBar>(R.id.seek_bar)
        seek.progress = 4
        // Setting progress in code does not call onStopTrackingTouch, so the test calls the
        // listener through the Robolectric shadow; idle() then lets the store finish before the
        // read.
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        d.idle()
        // The provider uses the activity as owner, so it returns an activity-scoped instance if
        // one already exists.
        val repository = ViewModelProvider(d.activity, d.activity.viewModelFactory)[SettingsViewModel::class.java].settingsRepository
        assertEquals(4, runBlocking { repository.observeSensitivityLevel().first() })

        // This third next click, made on the last page, ends the tutorial.
        d.click(R.id.button_tutorial_next)
        d.reach(R.id.gameFragment)
    }
}
