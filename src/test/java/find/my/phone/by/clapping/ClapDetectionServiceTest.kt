package find.my.phone.by.clapping

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioRecord
import android.media.SoundPool
import android.os.Looper
import find.my.phone.by.clapping.view.service.ServiceDetector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import sound.SoundImpl
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue

/** Issue 5: the clap service started from the app, its reaction to a clap, and closing from the notification. */
@RunWith(RobolectricTestRunner::class)
class ClapDetectionServiceTest {
    /** The microphone: one 2048-sample buffer per read, quiet room tone unless a clap or noise is queued. */
    private class Mic : ShadowAudioRecord.AudioRecordSource {
        val queue = ConcurrentLinkedQueue<Double>()
        @Volatile var reads = 0
        private val rnd = Random(5)
        override fun readInByteArray(b: ByteArray, off: Int, len: Int, blocking: Boolean): Int {
            Thread.sleep(5)
            val amp = queue.poll() ?: 30.0
            for (i in 0 until len / 2) {
                val v = (rnd.nextGaussian() * amp).toInt().coerceIn(-32768, 32767)
                b[off + 2 * i] = v.toByte()
                b[off + 2 * i + 1] = (v shr 8).toByte()
            }
            reads++
            return len
        }
    }

    private val mic = Mic()

    private var controller: org.robolectric.android.controller.ServiceController<ServiceDetector>? = null

    /** Stops the detector thread, so it cannot read the next test's microphone. */
    @After fun tearDown() {
        controller?.destroy()
        ShadowAudioRecord.clearSource()
    }

    private fun waitUntil(what: () -> Boolean): Boolean {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(10)
        }
        return false
    }

    private val driver = AppDriver()
    private val app = driver.app
    private val cameras = app.getSystemService(CameraManager::class.java)
    private val torch = { runCatching { shadowOf(cameras).getTorchMode("0") }.getOrDefault(false) }

    /** Accepts the policy, grants the permissions, and starts the service the way MainActivity does. */
    private fun start(): org.robolectric.android.controller.ServiceController<ServiceDetector> {
        driver.launch().click(R.id.button_accept)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", flash)
        ShadowAudioRecord.setSourceProvider { _: AudioRecord -> mic }
        driver.activity.startServiceAction("find.my.phone.by.clapping.service.init.detector")
        return Robolectric.buildService(ServiceDetector::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            .also { controller = it }
    }

    @Test
    fun clapReactsNoiseDoesNotAndCloseStops() {
        // Steady noise from the first buffer on: loud, but never a sudden rise.
        repeat(30) { mic.queue.add(8000.0) }
        val service = start().get()
        runBlocking {
            service.contentDataStore.setChosenVibration("VIBRATION_MEDIUM") // the chosen vibration pattern
            service.contentDataStore.setChosenMusic(setOf("MUSIC_BELLS", "MUSIC_BELLS_1")) // the chosen melody
        }
        service.servicePreferences.setRatingCount(4) // four claps so far: this one is the fifth
        assertTrue(waitUntil { shadowOf(service).lastForegroundNotification != null })
        assertEquals(101, shadowOf(service).lastForegroundNotificationId)

        // Noise, then silence: no reaction.
        assertTrue(waitUntil { mic.reads > 45 })
        val pool = SoundImpl::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        assertFalse(shadowOf(pool.get(service.sound) as SoundPool).wasResourcePlayed(R.raw.sound_bell_1))
        assertFalse(torch())
        assertFalse(shadowOf(service.vibrator).isVibrating)

        // A clap: one loud buffer in the quiet.
        mic.queue.add(12000.0)
        assertTrue(waitUntil { torch() })
        assertTrue(shadowOf(pool.get(service.sound) as SoundPool).wasResourcePlayed(R.raw.sound_bell_1))
        val pattern = runBlocking { service.getVibrationPattern() }
        assertEquals(18, pattern.size)
        assertArrayEquals(pattern, shadowOf(service.vibrator).pattern)
        // The fifth detection asks MainActivity for the rating dialog; the muted music stream (0 here)
        // then for the low-volume dialog on top of it.
        assertTrue(waitUntil { driver.destination == R.id.dialogInfoVolumeFragment })
        assertEquals(R.id.dialogRatingFragment, driver.navController.previousBackStackEntry!!.destination.id)

        // The notification's close action stops the service.
        shadowOf(service).lastForegroundNotification.actions[0].actionIntent.send()
        assertTrue(waitUntil { shadowOf(service).isStoppedBySelf })
        // its teardown releases the sound pool
        controller!!.destroy().also { controller = null }
        assertTrue(waitUntil { pool.get(service.sound) == null })
    }

    @Test
    fun doubleClapNeedsTwoClapsInTheWindow() {
        val service = start().get()
        runBlocking { service.settingsRepository.setDoubleClapping(true) } // "double clap" in the settings
        assertTrue(waitUntil { mic.reads > 10 })
        mic.queue.add(12000.0) // one clap, then the 1.5 s window closes
        assertTrue(waitUntil { service.clapCount == 1 })
        shadowOf(Looper.getMainLooper()).idleFor(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(0, service.clapCount)
        assertEquals(0, service.servicePreferences.getRatingCount()) // no detection counted, no reaction
        listOf(12000.0, 30.0, 30.0, 30.0, 30.0, 30.0, 12000.0).forEach { mic.queue.add(it) } // two claps
        assertTrue(waitUntil { torch() })
        // a new first clap 1 s later keeps its own window: the earlier clap's reset was cancelled
        shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS)
        mic.queue.add(12000.0)
        assertTrue(waitUntil { service.clapCount == 1 })
        shadowOf(Looper.getMainLooper()).idleFor(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1, service.clapCount)
    }
}
