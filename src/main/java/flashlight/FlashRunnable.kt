package flashlight

import find.my.phone.by.clapping.view.service.ServiceDetector

/**
 * Blinks the torch: toggles it every BLINK_MS on the service's main handler until duration has
 * passed, then leaves it off.
 */
class FlashRunnable(private val service: ServiceDetector, private val duration: Long) : Runnable {
    private var elapsed = 0L
    private var on = false

    override fun run() {
        on = !on && elapsed < duration
        service.cameraSupport.setTorch(service, on)
        if (elapsed < duration) {
            elapsed += BLINK_MS
            service.mainHandler.value.postDelayed(this, BLINK_MS)
        }
    }

    private companion object {
        const val BLINK_MS = 100L
    }
}
