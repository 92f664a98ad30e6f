/*
 * Builds and drives a settings screen whose rows and switches control double clapping, power
 * saving, vibration, flashlight, theme and music-stream volume. createBinding resolves every view
 * by id and fails on the first missing one. onViewCreated then attaches numbered handler objects,
 * wires the volume slider to AudioManager, and starts observing the counter, the settings state
 * and a shared flow, all tied to the view lifecycle. The public toggle methods read or flip a
 * switch, save the result through settingsViewModel, and raise BaseActivity.interstitialCount.
 * Locked features are not switched on; they are reset and sent through a rewarded-ad request
 * instead.
 */
package find.my.phone.by.clapping.view

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import app.ads.BaseActivity
import ads2.AdController
import content.ContentData
import app.ui.binding.SettingsBinding
import app.event.NavigationEvent
import find.my.phone.by.clapping.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.listeners.AccessCamReference
import app.listeners.BaseBindingFragment
import app.listeners.CheckedChangeListenerFactory
import app.listeners.ClickListenerFactory
import app.listeners.FlashlightSwitchLambda
import app.listeners.RenderFlowStateReference
import app.listeners.SettingsClickBinder
import app.listeners.SettingsObserver
import app.listeners.SettingsSwitchFalseReference
import sound.Sound
import support.bindFlashState
import ui.CounterViewModel
import ui.setDoubleClapping
import ui.setIsPSMOpen
import ui.setIsVibrationOpen
import ui.SettingsViewModel
import androidx.viewbinding.ViewBindings as ViewFinder

class SettingsFragment : BaseBindingFragment<SettingsBinding>() {

    /**
     * Scoped to the host activity, so other fragments of the same activity see this same instance.
     * It is built with viewModelFactory, unlike counterViewModel, which uses the default factory.
     */
    val settingsViewModel: SettingsViewModel by activityViewModels { viewModelFactory }

    /**
     * Its count LiveData is observed in onViewCreated through SettingsObserver code 0.
     */
    private val counterViewModel: CounterViewModel by activityViewModels()

    @Inject
    lateinit var adController: AdController

    @Inject
    lateinit var sound: Sound

    /**
     * Set in onViewCreated and cleared in onDestroyView. Every use goes through ?., so slider
     * events after the view is gone do nothing.
     */
    @JvmField
    var audioManager: AudioManager? = null
    /**
     * Handed unchanged to bindFlashState on each flashlight toggle.
     */
    @JvmField
    var hasAskedCamera = false

    /**
     * Looks up each child view in a fixed order and builds SettingsBinding from all of them. If a
     * lookup returns null, the run block is left early and the method throws. For example, if
     * button_rate is absent, id still holds R.id.button_rate and the exception message names that
     * view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Id of the view being looked up; reported when the layout lacks it
        var id = R.id.arrow_choose_flashlight
        // return@run leaves only this block and falls through to the throw below. On success, the
        // return inside the block exits createBinding itself.
        run {
            val arrowChooseFlashlight = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.arrow_choose_music
            val arrowChooseMusic = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.arrow_choose_prank
            val arrowChoosePrank = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.arrow_choose_vibration
            val arrowChooseVibration = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.arrow_theme
            val arrowTheme = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.button_double_clap
            val buttonDoubleClap = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.button_flashlight
            val buttonFlashlight = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.button_more_games
            val buttonMoreGames = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.button_music
            val buttonMusic = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.button_privacy_policy
            val buttonPrivacyPolicy = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.button_rate
            val buttonRate = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.button_safe_energy
            val buttonSafeEnergy = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.button_theme
            val buttonTheme = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.button_vibration
            val buttonVibration = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.container
            val containerLayout = ViewFinder.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.divider_double_clap
            val dividerDoubleClap = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_flashlight
            val dividerFlashlight = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_more_games
            val dividerMoreGames = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_music
            val dividerMusic = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_rate
            val dividerRate = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_safe_energy
            val dividerSafeEnergy = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_theme
            val dividerTheme = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_vibration
            val dividerVibration = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_volume
            val dividerVolume = ViewFinder.findChildViewById<View>(view, id) ?: return@run
            id = R.id.icon_double_clap
            val iconDoubleClap = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_flashlight
            val iconFlashlight = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_lock_flashlight
            val iconLockFlashlight = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_lock_theme
            val iconLockTheme = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_lock_vibration
            val iconLockVibration = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_more_games
            val iconMoreGames = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_music
            val iconMusic = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_rate
            val iconRate = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_safe_energy
            val iconSafeEnergy = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_theme
            val iconTheme = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.icon_vibration
            val iconVibration = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.panel_choose_flashlight
            val panelChooseFlashlight = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.panel_choose_music
            val panelChooseMusic = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.panel_choose_prank
            val panelChoosePrank = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.panel_choose_vibration
            val panelChooseVibration = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.panel_volume
            val panelVolume = ViewFinder.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            // The inflated root is itself the ScrollView, so it is cast rather than looked up, and
            // id is not updated for it.
            val scrollView = view as ScrollView
            id = R.id.seek_bar_volume
            val seekBarVolume = ViewFinder.findChildViewById(view, id) as AppCompatSeekBar? ?: return@run
            id = R.id.switch_double_clap
            val switchDoubleClap = ViewFinder.findChildViewById(view, id) as SwitchCompat? ?: return@run
            id = R.id.switch_flashlight
            val switchFlashlight = ViewFinder.findChildViewById(view, id) as SwitchCompat? ?: return@run
            id = R.id.switch_safe_energy
            val switchSafeEnergy = ViewFinder.findChildViewById(view, id) as SwitchCompat? ?: return@run
            id = R.id.switch_vibration
            val switchVibration = ViewFinder.findChildViewById(view, id) as SwitchCompat? ?: return@run
            id = R.id.text_app_version
            val textAppVersion = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_choose_flashlight
            val textChooseFlashlight = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_choose_flashlight2
            val textChooseFlashlight2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_choose_music
            val textChooseMusic = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_choose_music2
            val textChooseMusic2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_choose_prank
            val textChoosePrank = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_choose_prank2
            val textChoosePrank2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_choose_vibration
            val textChooseVibration = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_choose_vibration2
            val textChooseVibration2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_double_clap
            val textDoubleClap = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_double_clap2
            val textDoubleClap2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_flashlight
            val textFlashlight = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_flashlight2
            val textFlashlight2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_more_games
            val textMoreGames = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_music
            val textMusic = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_music2
            val textMusic2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_privacy_policy
            val textPrivacyPolicy = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_rate
            val textRate = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_safe_energy
            val textSafeEnergy = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_safe_energy2
            val textSafeEnergy2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_theme
            val textTheme = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_vibration
            val textVibration = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_vibration2
            val textVibration2 = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            id = R.id.text_volume
            val textVolume = ViewFinder.findChildViewById(view, id) as AppCompatTextView? ?: return@run
            return SettingsBinding(
                scrollView, arrowChooseFlashlight, arrowChooseMusic, arrowChoosePrank,
                arrowChooseVibration, arrowTheme, buttonDoubleClap, buttonFlashlight, buttonMoreGames,
                buttonMusic, buttonPrivacyPolicy, buttonRate, buttonSafeEnergy,
                buttonTheme, buttonVibration, containerLayout, dividerDoubleClap, dividerFlashlight,
                dividerMoreGames, dividerMusic, dividerRate, dividerSafeEnergy, dividerTheme,
                dividerVibration, dividerVolume, iconDoubleClap, iconFlashlight, iconLockFlashlight,
                iconLockTheme, iconLockVibration, iconMoreGames, iconMusic, iconRate,
                iconSafeEnergy, iconTheme, iconVibration, panelChooseFlashlight,
                panelChooseMusic, panelChoosePrank, panelChooseVibration, panelVolume,
                scrollView, seekBarVolume, switchDoubleClap, switchFlashlight, switchSafeEnergy,
                switchVibration, textAppVersion, textChooseFlashlight, textChooseFlashlight2, textChooseMusic,
                textChooseMusic2, textChoosePrank, textChoosePrank2, textChooseVibration, textChooseVibration2,
                textDoubleClap, textDoubleClap2, textFlashlight, textFlashlight2, textMoreGames,
                textMusic, textMusic2, textPrivacyPolicy, textRate, textSafeEnergy,
                textSafeEnergy2, textTheme, textVibration, textVibration2, textVolume
            )
        }
        // Turns the numeric id into its full resource name, in the package:type/entry form, so the
        // message is readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs after createBinding has set binding. Nothing can be wired before that, which is why all
     * the wiring happens here and not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the seek bar setup below, which reads audioManager to size the slider.
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val version = getString(R.string.settings_version)
        binding?.textAppVersion?.text = version

        // Rows get click handlers through SettingsClickBinder, and switches through
        // ClickListenerFactory, each keyed by a number. Across the two helpers the click codes 0
        // to 15 appear once each. CheckedChangeListenerFactory keeps its own codes, 0 to 2.
        binding?.panelChooseMusic?.let {
            SettingsClickBinder.bind(this, 0, it)
        }

        binding?.panelChoosePrank?.let {
            SettingsClickBinder.bind(this, 8, it)
        }

        binding?.buttonVibration?.let {
            SettingsClickBinder.bind(this, 9, it)
        }

        // The vibration switch has a click listener (10) and a checked-change listener (2). The
        // double-clap and safe-energy switches follow the same pattern, while the flashlight
        // switch has only a click listener.
        binding?.switchVibration?.setOnClickListener(
            ClickListenerFactory(this, 10)
        )

        binding?.switchVibration?.setOnCheckedChangeListener(
            CheckedChangeListenerFactory(this, 2)
        )

        binding?.panelChooseVibration?.let {
            SettingsClickBinder.bind(this, 11, it)
        }

        binding?.buttonFlashlight?.let {
            SettingsClickBinder.bind(this, 12, it)
        }

        binding?.switchFlashlight?.setOnClickListener(
            ClickListenerFactory(this, 13)
        )

        binding?.buttonDoubleClap?.let {
            SettingsClickBinder.bind(this, 14, it)
        }

        binding?.switchDoubleClap?.setOnClickListener(
            ClickListenerFactory(this, 15)
        )

        binding?.switchDoubleClap?.setOnCheckedChangeListener(
            CheckedChangeListenerFactory(this, 0)
        )

        binding?.panelChooseFlashlight?.let {
            SettingsClickBinder.bind(this, 1, it)
        }

        binding?.buttonSafeEnergy?.let {
            SettingsClickBinder.bind(this, 2, it)
        }

        binding?.switchSafeEnergy?.setOnClickListener(
            ClickListenerFactory(this, 3)
        )

        binding?.switchSafeEnergy?.setOnCheckedChangeListener(
            CheckedChangeListenerFactory(this, 1)
        )

        binding?.buttonTheme?.let {
            SettingsClickBinder.bind(this, 4, it)
        }

        binding?.buttonRate?.let {
            SettingsClickBinder.bind(this, 5, it)
        }

        binding?.buttonMoreGames?.let {
            SettingsClickBinder.bind(this, 6, it)
        }

        binding?.textPrivacyPolicy?.setOnClickListener(
            ClickListenerFactory(this, 7)
        )

        // The listener is attached before progress is set, but the programmatic set arrives with
        // fromUser false. The current system volume is therefore shown without being written back.
        binding?.seekBarVolume?.let { slider ->
            slider.setOnSeekBarChangeListener(volumeChangeListener)
            // Each arrow-key press moves the slider by one volume step of the music stream.
            slider.setKeyProgressIncrement(1)
            audioManager?.let {
                // max is set before progress because SeekBar clamps progress to the current max.
                // Example: if the stream max is 15 and the volume is 7, the slider shows 7 of 15.
                slider.max = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                slider.progress = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
        }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment lives on.
        counterViewModel.count.observe(viewLifecycleOwner, SettingsObserver(this, 0))

        settingsViewModel.settingsState.observe(viewLifecycleOwner, SettingsObserver(this, 1))

        // Collected in the view lifecycle scope, so each new view starts a fresh collection and
        // the old one is cancelled with its view.
        sharedViewModel.sharedFlow.onEach(RenderFlowStateReference(this)).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * When state is true, the switch is flipped here first (off becomes on), then its resulting
     * value is saved. When state is false, the switch's current checked value is saved as is.
     */
    fun toggleDoubleClap(state: Boolean) {
        binding?.let {
            if (state) {
                it.switchDoubleClap.apply { isChecked = !isChecked }
            }
            val value = it.switchDoubleClap.isChecked
            // The value is read before launching, so the coroutine saves the switch state at the
            // moment of the call, not a later one.
            settingsViewModel.scope.launch { settingsViewModel.setDoubleClapping(value) }
        }
    }

    /**
     * Only unchecks the flashlight switch. Unlike the other toggles, it saves nothing through
     * settingsViewModel.
     */
    fun resetFlashlightSwitch() {
        binding?.let {
            it.switchFlashlight.isChecked = false
        }
    }

    /**
     * Runs every time the screen comes to the front. It logs the visit, sets the shared header
     * title and icon, and asks the settings view model to reload its state.
     */
    override fun onResume() {
        super.onResume()
        analytics.logSettingsButton()
        stateViewModel.setHeaderInfo(getString(R.string.settings), R.drawable.btn_info)
        settingsViewModel.refreshState()
    }

    /**
     * The counter is raised before the binding check, so it rises even when there is no view. When
     * state is true, the switch is flipped first; updateSafeEnergy then saves and reacts to the
     * resulting value.
     */
    fun toggleSafeEnergy(state: Boolean) {
        BaseActivity.interstitialCount++
        binding?.let {
            if (state) {
                it.switchSafeEnergy.apply { isChecked = !isChecked }
            }
        }
        updateSafeEnergy()
        analytics.logToggleEnergyButton("Settings")
    }

    /**
     * While the vibration lock icon is visible, the switch is forced off and a rewarded ad is
     * requested for the VIBRATION module. Otherwise the panel is updated and the toggle is logged.
     * The counter rises in both cases.
     */
    fun toggleVibration(state: Boolean) {
        BaseActivity.interstitialCount++
        binding?.let {
            if (it.iconLockVibration.visibility == View.VISIBLE) {
                binding?.switchVibration?.isChecked = false
                navigateTo("VIBRATION", "VIBRATION")
            } else {
                updateVibrationPanel(state)
                analytics.logToggleVibrationButton("Settings")
            }
        }
    }

    /**
     * Uses the same state rule as toggleDoubleClap. The vibration chooser panel is shown only
     * while the switch is checked and is removed from layout (GONE) otherwise. The checked value
     * is then saved asynchronously.
     */
    fun updateVibrationPanel(state: Boolean) {
        binding?.let {
            if (state) {
                it.switchVibration.apply { isChecked = !isChecked }
            }
            it.panelChooseVibration.visibility = if (it.switchVibration.isChecked) View.VISIBLE else View.GONE
            TransitionManager.beginDelayedTransition(it.scrollSettings, null)
            val value = it.switchVibration.isChecked
            settingsViewModel.scope.launch { settingsViewModel.setIsVibrationOpen(value) }
        }
    }

    /**
     * Wraps the two names in ContentData and asks the shared view model for a rewarded ad. The
     * callers in this class pass the same string for both the screen and the module.
     */
    fun navigateTo(screenName: String, moduleName: String) {
        sharedViewModel.showRewardedAd(ContentData(null, moduleName, null, screenName, moduleName))
    }

    /**
     * Saves the power-saving switch value. When the switch ends up off, the navigation state is
     * also set to the event that moves from settings to the power-saving info screen.
     */
    fun updateSafeEnergy() {
        binding?.let {
            val value = it.switchSafeEnergy.isChecked
            settingsViewModel.scope.launch { settingsViewModel.setIsPSMOpen(value) }
            if (!it.switchSafeEnergy.isChecked) {
                stateViewModel.navState.setValue(NavigationEvent.SettingsToInfoPSMEvent)
            }
        }
    }

    /**
     * Follows the same lock rule as toggleVibration, but for the flashlight. When unlocked, the
     * work goes to bindFlashState with the activity, the hasAskedCamera flag and three callback
     * objects built from this fragment, the analytics object and state.
     */
    fun toggleFlashlight(state: Boolean) {
        BaseActivity.interstitialCount++
        binding?.let {
            if (it.iconLockFlashlight.visibility == View.VISIBLE) {
                resetFlashlightSwitch()
                navigateTo("FLASHLIGHT", "FLASHLIGHT")
            } else {
                bindFlashState(
                    requireActivity(),
                    hasAskedCamera,
                    AccessCamReference(analytics),
                    SettingsSwitchFalseReference(this),
                    FlashlightSwitchLambda(this, state)
                )
            }
        }
    }

    /**
     * Created with the fragment, before onViewCreated attaches it. It changes the music-stream
     * volume only for user drags, with flags 0, and plays the default sound once a drag ends.
     */
    private val volumeChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            sound.playDefaultSound()
        }
    }

    /**
     * Clears audioManager before the view is torn down, so late listener callbacks find null and
     * skip the volume change.
     */
    override fun onDestroyView() {
        audioManager = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_STATE = 0
        /** The store screen, where the no-ads purchase is made. */
        @JvmField
        val PRO_VERSION = R.id.storeFragment
    }
}
