/*
 * Turns taps on the main screen into settings changes and turns the view model's service events
 * into starting or stopping ServiceDetector. Every tap goes through a GameClickListener that
 * carries this fragment and a number, and the public methods below are what those listeners and
 * the dispatcher can call back into. The settings state reaches the screen through
 * ActionDispatcher. The service events are collected from a flow. Both are tied to the view
 * lifecycle, so neither is handled while there is no view. hasAskedMic, hasAskedCamera and
 * listening are plain public fields that other classes can read and write.
 */
package find.my.phone.by.clapping.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import ads.ActionDispatcher
import ads2.AdController
import app.ads.BaseActivity
import app.ads.ServiceActionStarter
import app.datastore.ThemePreferences
import app.event.ServiceEvent
import app.listeners.AccessCamRefLambda
import app.listeners.BaseBindingFragment
import app.listeners.GameClickListener
import app.listeners.GameFlashlightLambda
import app.listeners.GameSensitivityListener
import app.listeners.GameSwitchFalseReference
import app.ui.binding.FragmentGameBinding
import find.my.phone.by.clapping.R
import find.my.phone.by.clapping.view.service.ServiceDetector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import support.bindFlashState
import support.showMessage
import ui.SettingsViewModel
import ui.setDoubleClapping
import ui.setIsVibrationOpen
import javax.inject.Inject

/**
 * The main screen: listening on/off (asks for the microphone, then MainActivity starts
 * ServiceDetector), double clap, vibration and flashlight switches with their locks, the
 * sensitivity and its hand hint, and the choosers of melodies and prank sounds. The settings
 * state reaches it through ActionDispatcher (kind 7).
 */
class GameFragment : BaseBindingFragment<FragmentGameBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance and its
     * state.
     */
    val viewModel: SettingsViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var themePreferences: ThemePreferences

    @Inject
    lateinit var adController: AdController

    /** The microphone was asked for before (state.i). */
    @JvmField
    var hasAskedMic = false

    /** The camera was asked for before (state.j). */
    @JvmField
    var hasAskedCamera = false

    /** Listening is on (state.b). */
    @JvmField
    var listening = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGameBinding =
        FragmentGameBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Only the number tells the listeners apart. A switch and its row use different
            // numbers (0 and 6, 3 and 7, 2 and 8), while a row and its lock overlay share one (7
            // for vibration, 8 for flashlight).
            it.buttonStart.setOnClickListener(GameClickListener(this, 1))
            it.clapSwitch.setOnClickListener(GameClickListener(this, 0))
            it.doubleClapRow.setOnClickListener(GameClickListener(this, 6))
            it.vibrationSwitch.setOnClickListener(GameClickListener(this, 3))
            it.vibrationRow.setOnClickListener(GameClickListener(this, 7))
            it.vibrationOverlay.setOnClickListener(GameClickListener(this, 7))
            it.flashlightSwitch.setOnClickListener(GameClickListener(this, 2))
            it.flashlightRow.setOnClickListener(GameClickListener(this, 8))
            it.flashlightOverlay.setOnClickListener(GameClickListener(this, 8))
            it.buttonMusic.setOnClickListener(GameClickListener(this, 4))
            it.buttonPrank.setOnClickListener(GameClickListener(this, 5))
            it.sensitivitySeekBar.setOnSeekBarChangeListener(GameSensitivityListener(this))
        }
        // ActionDispatcher gets the fragment itself and calls back into it when the state changes.
        viewModel.settingsState.observe(viewLifecycleOwner, ActionDispatcher(this))
        // Collected in the view's lifecycle scope, so collection stops in onDestroyView and
        // restarts with the next view.
        viewModel.serviceEvents.onEach { onServiceEvent(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because other screens put their own title in the header (the store
        // sets nav_store).
        stateViewModel.setHeaderInfo(getString(R.string.app_name), R.drawable.btn_info)
        viewModel.refreshState()
    }

    private fun onServiceEvent(event: ServiceEvent) {
        // Without an attached activity the event is dropped, since both starting and stopping the
        // service need it.
        val activity = activity ?: return
        when (event) {
            // Starting and updating the sensitivity both go through the activity, differing only
            // in the action string. FirstStartEvent does nothing on this screen.
            ServiceEvent.StartServiceEvent -> startService(ACTION_INIT_DETECTOR)
            ServiceEvent.UpdateSensEvent -> startService(ACTION_UPDATE_SENS)
            ServiceEvent.StopServiceEvent -> activity.stopService(Intent(activity, ServiceDetector::class.java))
            ServiceEvent.FirstStartEvent -> Unit
        }
    }

    /**
     * If the activity does not implement ServiceActionStarter, the action is silently skipped.
     */
    private fun startService(action: String) {
        (activity as? ServiceActionStarter)?.startServiceAction(action)
    }

    /** Turns listening on: with the microphone allowed at once, otherwise after MainActivity gets it (429). */
    fun checkMicPermission() {
        val activity = activity ?: return
        // With the permission already held, the screen switches to "on" before the view model
        // records it, so the user sees no delay.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            showSearchOn()
            viewModel.setSearching(true)
        } else if (!hasAskedMic || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            analytics.logMicAccessButton()
            // This is asked when the fragment has not asked before or the system still allows a
            // rationale. When it has asked and no rationale is allowed, only the denial message
            // below is shown.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), MICROPHONE_REQUEST_CODE)
        } else {
            showMessage(this, getString(R.string.game_mic_denied))
        }
    }

    fun showSearchOn() {
        binding?.let {
            it.buttonStart.setText(R.string.game_stop)
            it.textStatus.setText(R.string.game_status_on)
            it.imageSearch.setImageResource(R.drawable.ic_search_on)
        }
    }

    fun showSearchOff() {
        binding?.let {
            it.buttonStart.setText(R.string.game_start)
            it.textStatus.setText(R.string.game_status_off)
            it.imageSearch.setImageResource(R.drawable.ic_search_off)
        }
    }

    /** [state]: the row was clicked, so the switch flips here (a click on the switch has flipped it). */
    fun onDoubleClapToggled(state: Boolean) {
        val b = binding ?: return
        // Example: a tap on the row passes true, and an unchecked switch becomes checked here. A
        // tap on the switch passes false because the widget has already flipped itself, so its
        // value is read as it is.
        if (state) b.clapSwitch.isChecked = !b.clapSwitch.isChecked
        val value = b.clapSwitch.isChecked
        b.clapIcon.setImageResource(if (value) R.drawable.ic_clap_on else R.drawable.ic_clap_off)
        // Launched in the view model's scope, so the write is not cancelled if the view goes away.
        viewModel.scope.launch { viewModel.setDoubleClapping(value) }
    }

    fun onVibrationToggled(state: Boolean) {
        // The counter goes up before the binding check, so a tap counts even when there is no
        // view.
        BaseActivity.interstitialCount++
        val b = binding ?: return
        if (b.vibrationOverlay.visibility == View.VISIBLE) {
            // Locked: the vibration modes open, where a rewarded ad unlocks them
            b.vibrationSwitch.isChecked = false
            // The switch is forced back off first, so a locked setting never shows as on.
            stateViewModel.navigateWithAd("VIBRATION", getString(R.string.settings_vibration))
        } else {
            updateVibrationSetting(state)
        }
    }

    fun updateVibrationSetting(state: Boolean) {
        val b = binding ?: return
        // The same row-or-switch rule as in onDoubleClapToggled applies.
        if (state) b.vibrationSwitch.isChecked = !b.vibrationSwitch.isChecked
        val value = b.vibrationSwitch.isChecked
        b.vibrationIcon.setImageResource(if (value) R.drawable.ic_vibrations_on else R.drawable.ic_vibrations_off)
        analytics.logToggleVibrationButton("Game")
        viewModel.scope.launch { viewModel.setIsVibrationOpen(value) }
    }

    fun onFlashlightToggled(state: Boolean) {
        BaseActivity.interstitialCount++
        val b = binding ?: return
        if (b.flashlightOverlay.visibility == View.VISIBLE) {
            // When locked, GameFlashlightLambda runs with true. Turning the torch off below runs
            // it with false.
            b.flashlightSwitch.isChecked = false
            GameFlashlightLambda(this, true).invoke()
            return
        }
        if (state) b.flashlightSwitch.isChecked = !b.flashlightSwitch.isChecked
        // Turning the torch off needs no permission, so it returns before the camera check.
        if (!b.flashlightSwitch.isChecked) {
            GameFlashlightLambda(this, false).invoke()
            return
        }
        // Switching on needs the camera
        bindFlashState(
            requireActivity(), hasAskedCamera, AccessCamRefLambda(analytics),
            GameSwitchFalseReference(this), GameFlashlightLambda(this, false)
        )
    }

    /** The camera is not allowed: the flashlight stays off. */
    fun setSwitchFalse() {
        // Safe calls let this run without a view, and the view model is still told the flashlight
        // is off.
        binding?.flashlightSwitch?.isChecked = false
        binding?.flashlightIcon?.setImageResource(R.drawable.ic_flashlight_off)
        viewModel.setFlashlight(false)
    }

    /** The hand hint has been seen (or the sensitivity moved): it is not shown again. */
    fun hideHandIcon() {
        binding?.handView?.let {
            it.clearAnimation()
            it.visibility = View.GONE
        }
        // The guard makes repeated calls write the preference only once per view model.
        if (!viewModel.handHintShown) {
            viewModel.handHintShown = true
            viewModel.scope.launch { viewModel.settingsRepository.setIsNotShowHandAnimation() }
        }
    }

    companion object {
        const val KEY_DEFAULT = 0
        /**
         * The activity must answer permission results under this same code.
         */
        const val MICROPHONE_REQUEST_CODE = 429
        const val ACTION_INIT_DETECTOR = "find.my.phone.by.clapping.service.init.detector"
        const val ACTION_UPDATE_SENS = "find.my.phone.by.clapping.service.update.sens"
    }
}
