package app.event

/** Requests from the settings view model to the clap-detection service. */
sealed class ServiceEvent {
    object FirstStartEvent : ServiceEvent()
    object StartServiceEvent : ServiceEvent()
    object StopServiceEvent : ServiceEvent()
    /** The sensitivity changed while listening. */
    object UpdateSensEvent : ServiceEvent()
}
