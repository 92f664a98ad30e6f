package app.listeners

import app.analytics.AdStorage

/**
 * Bound-reference обёртка вокруг аналитики (`analytica::sendBtnAccessCam`).
 */
class AccessCamRefLambda(private val receiver: AdStorage) : () -> Unit {
    /**
     * Each call sends one access-camera event through receiver.
     */
    override fun invoke() = receiver.logCameraAccessButton()
}
