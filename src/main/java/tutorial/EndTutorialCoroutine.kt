/*
 * Broadcasts TutorialFinished on the shared AppEvents flow, suspending the caller until emit
 * returns.
 */
package tutorial

import events.AppEvents
import events.TutorialFinished

suspend fun endTutorialCoroutine() {
    AppEvents.flow.emit(TutorialFinished)
}
