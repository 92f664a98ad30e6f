package app.listeners

import app.analytics.Analytics

/**
 * Обёртка функции с bound-receiver (`analytica::sendBtnAccessCam`).
 */
class CamAccessReference(private val receiver: Analytics) : () -> Unit {
    /**
     * Each call sends one access-camera event through receiver.
     */
    override fun invoke() { receiver.logCameraAccessButton() }
}
