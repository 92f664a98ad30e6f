package service

import find.my.phone.by.clapping.view.service.ServiceDetector

/**
 * Closes the double-clap window: a single clap that was not followed in time is forgotten.
 */
class DetectorRunnable(private val service: ServiceDetector, private val kind: Int) : Runnable {
    override fun run() {
        service.clapCount = 0
    }
}
