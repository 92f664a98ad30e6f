package find.my.phone.by.clapping

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import app.ads2.MainViewModel
import find.my.phone.by.clapping.view.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import support.CAMERA_REQUEST_CODE

/** The settings job: switches stored and shown again, volume slider and keys, rows to their screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun AppDriver.checked(id: Int) = activity.findViewById<SwitchCompat>(id).isChecked

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, for the rows' layout
    fun switchesVolumeAndRows() {
        val d = toGame()
        d.tab(R.id.settingsFragment)
        val repository = (d.fragment as SettingsFragment).settingsViewModel.settingsRepository
        assertFalse(d.checked(R.id.switch_double_clap) || d.checked(R.id.switch_safe_energy))
        // each switch row's description ends before the lock or switch beside it and shows whole
        for ((text, next) in listOf(R.id.text_double_clap2 to R.id.switch_double_clap, R.id.text_vibration2 to R.id.icon_lock_vibration,
                R.id.text_flashlight2 to R.id.icon_lock_flashlight, R.id.text_safe_energy2 to R.id.switch_safe_energy)) {
            val description = d.activity.findViewById<TextView>(text)
            assertTrue(description.right <= d.activity.findViewById<View>(next).left && description.layout.height <= description.height)
        }

        d.click(R.id.switch_double_clap)
        d.click(R.id.switch_safe_energy)
        assertTrue(runBlocking { repository.isDoubleClapping() && repository.isPSMOpen() })
        d.tab(R.id.gameFragment)
        d.tab(R.id.settingsFragment)
        assertTrue(d.checked(R.id.switch_double_clap) && d.checked(R.id.switch_safe_energy))

        // the locked flashlight row plays the rewarded ad, which unlocks the switch; the switch asks for
        // the camera (431) and, once it is granted, goes on and is stored
        assertEquals(View.VISIBLE, d.activity.findViewById<View>(R.id.icon_lock_flashlight).visibility)
        d.click(R.id.button_flashlight)
        val end = System.currentTimeMillis() + 10_000
        while (d.activity.findViewById<View>(R.id.icon_lock_flashlight).visibility == View.VISIBLE && System.currentTimeMillis() < end) d.idle(1)
        assertEquals(View.GONE, d.activity.findViewById<View>(R.id.icon_lock_flashlight).visibility)
        d.click(R.id.switch_flashlight)
        assertEquals(CAMERA_REQUEST_CODE, shadowOf(d.activity).lastRequestedPermission.requestCode)
        assertFalse(d.checked(R.id.switch_flashlight))
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA)
        d.click(R.id.switch_flashlight)
        assertTrue(d.checked(R.id.switch_flashlight) && runBlocking { repository.isFlashlightOpen() })

        // the slider sets the music stream; a volume key moves the slider
        val audio = d.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val slider = d.activity.findViewById<SeekBar>(R.id.seek_bar_volume)
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        d.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        d.idle()
        assertEquals(volume + 2, slider.progress)

        // a row opens its chooser
        d.click(R.id.panel_choose_music)
        assertEquals(R.id.contentChooseFragment, d.destination)
        d.tab(R.id.settingsFragment)

        // power saving off: the explainer shows (its looping animations are left to drawing: stepped
        // by Robolectric, they never let the looper go idle)
        ShadowView.setUseRealViewAnimations(true)
        d.click(R.id.switch_safe_energy)
        assertEquals(R.id.infoPSMFragment, d.destination)
        assertFalse(runBlocking { repository.isPSMOpen() })
        d.activity.findViewById<View>(R.id.btn_next).performClick()
        d.reach(R.id.settingsFragment)
    }

    @Test
    fun policyReadFromSettingsWithdrawsPersonalisedAds() {
        val d = toGame()
        d.tab(R.id.settingsFragment)
        d.click(R.id.text_privacy_policy)
        d.reach(R.id.privacyPolicyFragment)
        val ads = d.activity.findViewById<CheckBox>(R.id.check_personal_ads)
        assertTrue(ads.isChecked)
        ads.performClick()
        d.idle()
        val repository = ViewModelProvider(d.activity)[MainViewModel::class.java].mainRepository
        assertFalse(runBlocking { repository.observePersonalizedAds().first() })

        // a later start does not show the policy again
        val again = AppDriver().launch()
        again.reach(R.id.saleVipFragmentFirst)
    }
}
