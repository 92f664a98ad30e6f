package service

import androidx.core.os.HandlerCompat
import find.my.phone.by.clapping.view.service.ServiceDetector

suspend fun ServiceDetector.onWhistleDetected() {
    // The setting is read first, so that counting and checking below run without suspending:
    // claps close together are then counted one at a time.
    val isDoubleClap = settingsRepository.isDoubleClapping()
    clapCount++
    // With double clap on, the first detection (clapCount 1) schedules DetectorRunnable after 1500
    // ms and returns without responding to it.
    if (isDoubleClap && clapCount == 1) {
        val handler = mainHandler.value
        // Posted with the service as its token, so the second clap can cancel it.
        HandlerCompat.postDelayed(
            handler,
            DetectorRunnable(this, 2),
            this,
            1500L
        )

        return
    } else if (isDoubleClap && clapCount > 1) {
        val handler = mainHandler.value
        handler.removeCallbacksAndMessages(this)
        this@onWhistleDetected.respondToClap()
        // Reset so the next detection starts a new sequence.
        clapCount = 0
    } else {
        this@onWhistleDetected.respondToClap()
    }
}
