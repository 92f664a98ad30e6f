package app.listeners

import find.my.phone.by.clapping.R
import find.my.phone.by.clapping.view.GameFragment

/**
 * При [enabled] логирует использование функции и открывает вспышку через MainViewModel,
 * иначе пишет состояние переключателя вспышки во view model.
 */
class GameFlashlightLambda(
    private val fragment: GameFragment,
    private val enabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            fragment.analytics.logFlashButton("Game")
            fragment.stateViewModel.navigateWithAd(
                categoryKeys = "FLASHLIGHT",
                nameResId = fragment.getString(R.string.settings_flashlight),
            )
            // When enabled, only the feature log and navigation run; the screen log and switch
            // write are skipped.
            return
        }
        fragment.analytics.logToggleFlashButton("Game")
        // Without a view the switch cannot be read, so the flag stays unchanged.
        val b = fragment.binding ?: return
        fragment.viewModel.setFlashlight(b.flashlightSwitch.isChecked)
    }
}
