package app.listeners

import find.my.phone.by.clapping.view.SettingsFragment
import kotlinx.coroutines.launch

/**
 * Запускает в scope view model обновление анимации вибрации с флагом false.
 */
class SettingsRefreshLambda(
    private val fragment: SettingsFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.settingsViewModel
        // Launched in viewModel.scope, so cancellation follows that scope, not the fragment's.
        viewModel.scope.launch {
            viewModel.setVibrationAnimation(false)
        }
    }
}
