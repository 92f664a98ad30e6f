package service

import android.os.Handler
import android.os.Looper
import find.my.phone.by.clapping.view.service.ServiceDetector

suspend fun ServiceDetector.onWhistleDetected() {
    // The setting is read first, so that counting and checking below run without suspending:
    // claps close together are then counted one at a time.
    val isDoubleClap = settingsRepository.isVibrationEnabled()
    retryCount++
    // With vibration on, the first detection (retryCount 1) schedules DetectorRunnable after 1500
    // ms and returns without showing the tutorial.
    if (isDoubleClap && retryCount == 1) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            DetectorRunnable(this, 2),
            1500L
        )

        return
    } else if (isDoubleClap && retryCount > 1) {
        val handler = Handler(Looper.getMainLooper())
        handler.removeCallbacks(DetectorRunnable(this, 0))
        this@onWhistleDetected.showTutorial()
        // Reset so the next detection starts a new sequence.
        retryCount = 0
    } else {
        this@onWhistleDetected.showTutorial()
    }
}
