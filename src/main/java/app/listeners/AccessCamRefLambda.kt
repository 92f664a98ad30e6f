package app.listeners

import app.analytics.Analytics

/**
 * Bound-reference обёртка вокруг аналитики (`analytica::sendBtnAccessCam`).
 */
class AccessCamRefLambda(private val receiver: Analytics) : () -> Unit {
    /**
     * Each call sends one access-camera event through receiver.
     */
    override fun invoke() = receiver.logCameraAccessButton()
}
