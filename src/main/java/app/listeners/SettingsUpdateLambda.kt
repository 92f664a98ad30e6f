package app.listeners

import find.my.phone.by.clapping.view.SettingsFragment
import kotlinx.coroutines.launch
import ui.setFlashlightAnimation

/**
 * Запускает в scope view model обновление анимации вспышки с флагом false.
 */
class SettingsUpdateLambda(
    private val fragment: SettingsFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.settingsViewModel
        // Launched in viewModel.scope, so cancellation follows that scope, not the fragment's.
        viewModel.scope.launch {
            viewModel.setFlashlightAnimation(false)
        }
    }
}
