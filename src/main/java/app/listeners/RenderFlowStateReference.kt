/*
 * Suspending handler for SharedFlowState events that forwards only Ready to the settings view
 * model.
 */
package app.listeners

import find.my.phone.by.clapping.viewmodel.appstates.SharedFlowState
import find.my.phone.by.clapping.view.SettingsFragment

/**
 * Адаптированная ссылка на renderFlowState: при [SharedFlowState.Ready]
 * вызывает settingsViewModel.handleFlowEvent().
 */
class RenderFlowStateReference(
    private val receiver: SettingsFragment,
) : suspend (SharedFlowState) -> Unit {
    override suspend fun invoke(event: SharedFlowState) {
        // Every other state is ignored, and handleFlowEvent receives no event data.
        if (event is SharedFlowState.Ready) {
            receiver.settingsViewModel.handleFlowEvent()
        }
    }
}
