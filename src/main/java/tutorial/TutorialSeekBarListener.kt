/*
 * Acts only when the user releases the seek bar. It saves the final progress as the sensitivity
 * count in the settings view model's scope and hides and stops the hand icon. It then starts the
 * sensitivity update service action while listening and logs the change from the fragment's
 * lifecycle scope.
 */
package tutorial

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ui.setSensitiveCount

class TutorialSeekBarListener(private val fragment: SenseFragmentLogic) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seek bar skips saving, but the hand is still hidden and the change still logged.
        seekBar?.progress?.let {
            val viewModel = fragment.settingsViewModel.value
            viewModel.scope.launch { viewModel.setSensitiveCount(it) }
        }
        fragment.binding?.iconLeft?.visibility = View.GONE
        fragment.binding?.iconLeft?.clearAnimation()
        // The update is marked only while listening is on.
        if (fragment.listening) {
            fragment.preferenceStore?.startServiceAction("find.my.phone.by.clapping.service.update.sens")
        }
        fragment.lifecycleScope.launch {
            fragment.analytics.logSensitivityToggle("Tutorial")
        }
    }
}
