/*
 * Callbacks that ServiceActionReceiver invokes for screen changes and for its close, vibrate and
 * flash broadcasts.
 */
package service

interface ServiceController {
    fun onScreenOn()

    fun onScreenOff()

    fun vibrate()

    fun flash()

    fun close()
}
