/*
 * Drives the app from a fresh install through the policy and the sale offer to the main screen. It
 * then checks that the listening button asks for the microphone and starts or stops
 * ServiceDetector, that the sensitivity slider stores its level, and that the bottom bar switches
 * screens. reach and toGame are top-level, so SettingsTest starts from the main screen the same
 * way.
 */
package find.my.phone.by.clapping

import android.Manifest
import android.content.pm.PackageManager
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import find.my.phone.by.clapping.view.GameFragment
import find.my.phone.by.clapping.view.service.ServiceDetector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Idles until the app shows [id] (DataStore works on background threads), then checks it. */
internal fun AppDriver.reach(id: Int) {
    // Polls for up to 10 s, one short idle at a time, because DataStore reads finish on other
    // threads. On timeout the assertion fails and reports the destination actually reached.
    val end = System.currentTimeMillis() + 10_000
    while (destination != id && System.currentTimeMillis() < end) idle(1)
    assertEquals(id, destination)
}

/** Fresh install: accept the policy, skip the sale offer -> the main screen. */
internal fun toGame(): AppDriver {
    val d = AppDriver().launch()
    d.reach(R.id.privacyPolicyFragment)
    d.click(R.id.button_accept)
    d.reach(R.id.saleVipFragmentFirst)
    d.click(R.id.onboarding_bottom)
    d.reach(R.id.gameFragment)
    return d
}

/** The main screen: listening on (microphone asked, 429) starts the detector, off stops it; sensitivity; tabs. */
@RunWith(RobolectricTestRunner::class)
class GameScreenTest {

    @Test
    fun listeningSensitivityAndTabs() {
        val d = toGame()
        val app = shadowOf(d.app)
        d.click(R.id.button_start)
        assertEquals(GameFragment.MICROPHONE_REQUEST_CODE, shadowOf(d.activity).lastRequestedPermission.requestCode)
        app.grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Granting the permission on the shadow does not call back, so the result is delivered by
        // hand with the same code the request used.
        d.activity.onRequestPermissionsResult(429, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        d.idle()
        // nextStartedService takes the oldest recorded start intent off Robolectric's queue, which
        // here is the one the grant caused.
        val started = app.nextStartedService
        assertEquals(ServiceDetector::class.java.name, started.component!!.className)
        assertEquals(GameFragment.ACTION_INIT_DETECTOR, started.action)
        assertEquals(d.app.getString(R.string.game_stop), d.activity.findViewById<TextView>(R.id.button_start).text)

        d.click(R.id.button_start)
        assertEquals(ServiceDetector::class.java.name, app.nextStoppedService.component!!.className)
        assertEquals(d.app.getString(R.string.game_start), d.activity.findViewById<TextView>(R.id.button_start).text)

        val seek = d.activity.findViewById<SeekBar>(R.id.seek_bar_sensitivity)
        seek.progress = 7
        // Setting progress from code does not fire onStopTrackingTouch, so the listener is called
        // directly to store the level 7.
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        d.idle()
        val repository = (d.fragment as GameFragment).viewModel.settingsRepository
        assertEquals(7, runBlocking { repository.observeSensitivityLevel().first() })

        val nav = d.activity.findViewById<BottomNavigationView>(R.id.nav_view)
        nav.selectedItemId = R.id.storeFragment
        d.idle()
        assertEquals(R.id.storeFragment, d.destination)
        assertEquals("Store", d.activity.findViewById<TextView>(R.id.text_title).text.toString())
        nav.selectedItemId = R.id.gameFragment
        d.idle()
        assertEquals(R.id.gameFragment, d.destination)
    }
}
