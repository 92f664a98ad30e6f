package service

import android.content.pm.PackageManager
import flash.FlashSupport
import find.my.phone.by.clapping.view.service.ServiceDetector
import flashlight.FlashRunnable

/**
 * Reacts to a detected whistle: sound, optional vibration, then the flashlight if available.
 */
suspend fun ServiceDetector.mainReactForWhistle() {
    sound.playSoundServiceReact()
    // Vibration here is gated by isVibrationOpen.
    if(settingsRepository.isVibrationOpen()) {
        ServiceDetector.playVibration(this)
    }

    if (settingsRepository.isFlashlightOpen()) {
        // While paused, sound and vibration still happen, but the flashlight is skipped.
        if (isPaused) {
            return
        }

        val duration = ServiceDetector.getFlashlightDuration(this)

        // Flash requires both the hardware feature and FlashSupport, and runs on mainHandler for
        // the duration read above.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && FlashSupport.isAvailable(this@mainReactForWhistle)) {
            // add flash
            mainHandler.value.post(
                FlashRunnable(this, duration)
            )
        }
    }
}
