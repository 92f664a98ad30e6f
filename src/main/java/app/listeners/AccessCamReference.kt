package app.listeners

import app.analytics.AdStorage

/** Bound function reference to [AdStorage.logCameraAccessButton]. */
class AccessCamReference(private val receiver: AdStorage) : () -> Unit {
    /**
     * Each call sends one access-camera event through receiver.
     */
    override fun invoke() = receiver.logCameraAccessButton()
}
