/*
 * Two singleton signals for app start and app stop, each one a single shared instance.
 */
package app.event

sealed class LifecycleEvent {
    object AppStartEvent : LifecycleEvent()
    object AppStopEvent : LifecycleEvent()
}
