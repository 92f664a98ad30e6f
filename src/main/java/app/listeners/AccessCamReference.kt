package app.listeners

import app.analytics.Analytics

/** Bound function reference to [Analytics.logCameraAccessButton]. */
class AccessCamReference(private val receiver: Analytics) : () -> Unit {
    /**
     * Each call sends one access-camera event through receiver.
     */
    override fun invoke() = receiver.logCameraAccessButton()
}
