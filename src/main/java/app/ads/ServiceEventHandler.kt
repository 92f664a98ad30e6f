/*
 * Maps each service event to one detector-service action string and passes it to the starter, so
 * each event makes one startServiceAction call.
 */
package app.ads

import app.event.ServiceEvent

/** Turns the settings' service events into detector-service commands. */
class ServiceEventHandler(private val starter: ServiceActionStarter) : suspend (ServiceEvent) -> Unit {
    override suspend fun invoke(event: ServiceEvent) {
        // FirstStartEvent, and any event not listed above, reaches the else branch and sends the
        // init-sound action.
        starter.startServiceAction(
            when (event) {
                ServiceEvent.StartServiceEvent -> "find.my.phone.by.clapping.service.init.detector"
                ServiceEvent.StopServiceEvent -> "find.my.phone.by.clapping.service.stop.detector"
                ServiceEvent.UpdateSensEvent -> "find.my.phone.by.clapping.service.update.sens"
                else -> "find.my.phone.by.clapping.service.init.sound"
            }
        )
    }
}
