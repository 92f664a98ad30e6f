/*
 * Applies the seek bar's sensitivity only when the user lifts their finger; changes made while
 * dragging are ignored.
 */
package app.listeners

import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import find.my.phone.by.clapping.view.GameFragment
import kotlinx.coroutines.launch
import ui.setSensitiveCount

/**
 * Слушатель чувствительности:
 *  - [onStopTrackingTouch] — передаёт значение во view model, скрывает иконку руки,
 *    обновляет чувствительность сервиса и логирует событие,
 *  - [onProgressChanged] / [onStartTrackingTouch] — пустые, не используются.
 */
class GameSensitivityListener(
    private val fragment: GameFragment,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seek bar skips only storing the value; hiding the hand icon, the service update
        // and logging still run.
        if (seekBar != null) {
            // Progress is read before launching, so the stored value is the position at release.
            val progress = seekBar.progress
            val sensitiveViewModel = fragment.viewModel
            sensitiveViewModel.scope.launch { sensitiveViewModel.setSensitiveCount(progress) }
        }
        fragment.hideHandIcon()
        val viewModel = fragment.viewModel
        viewModel.scope.launch { viewModel.onUpdateServiceSense() }
        // Logging runs in the fragment's lifecycle scope, unlike the view-model launches above.
        fragment.lifecycleScope.launch { fragment.analytics.logSensitivityToggle("Game") }
    }
}
