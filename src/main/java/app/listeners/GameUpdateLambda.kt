package app.listeners

import find.my.phone.by.clapping.view.GameFragment
import kotlinx.coroutines.launch
import ui.setFlashlightAnimation

/**
 * Запускает в scope view model обновление анимации вспышки с флагом false.
 */
class GameUpdateLambda(
    private val fragment: GameFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Launched in viewModel.scope, so cancellation follows that scope, not the fragment's.
        viewModel.scope.launch { viewModel.setFlashlightAnimation(false) }
    }
}
