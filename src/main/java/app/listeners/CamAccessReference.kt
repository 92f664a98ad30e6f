package app.listeners

import app.analytics.AdStorage

/**
 * Обёртка функции с bound-receiver (`analytica::sendBtnAccessCam`).
 */
class CamAccessReference(private val receiver: AdStorage) : () -> Unit {
    /**
     * Each call sends one access-camera event through receiver.
     */
    override fun invoke() { receiver.logCameraAccessButton() }
}
