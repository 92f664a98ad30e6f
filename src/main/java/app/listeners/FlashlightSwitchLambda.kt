package app.listeners

import android.view.View
import androidx.transition.TransitionManager
import find.my.phone.by.clapping.view.SettingsFragment

/**
 * Переключатель вспышки:
 *  - analytica.logScreen("Settings"),
 *  - при [checked] инвертирует переключатель,
 *  - переключает видимость панели выбора вспышки,
 *  - запускает отложенную анимацию layout,
 *  - пишет флаг в settingsViewModel.
 */
class FlashlightSwitchLambda(
    private val fragment: SettingsFragment,
    private val checked: Boolean,
) : () -> Unit {
    override fun invoke() {
        // The screen is logged first, even when the view is gone and nothing else runs.
        fragment.analytics.logToggleFlashButton("Settings")
        val b = fragment.binding ?: return
        if (checked) {
            // When checked, the switch is flipped here; visibility and the saved flag follow its
            // new state.
            b.switchFlashlight.isChecked = !b.switchFlashlight.isChecked
        }
        b.panelChooseFlashlight.visibility =
            if (b.switchFlashlight.isChecked) View.VISIBLE else View.GONE
        TransitionManager.beginDelayedTransition(b.scrollSettings, null)
        fragment.settingsViewModel.setFlashlight(b.switchFlashlight.isChecked)
    }
}
