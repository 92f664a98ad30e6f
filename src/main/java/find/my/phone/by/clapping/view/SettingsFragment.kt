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
import androidx.viewbinding.ViewBindings

class SettingsFragment : BaseBindingFragment<SettingsBinding>() {

    val settingsViewModel: SettingsViewModel by activityViewModels { viewModelFactory }

    private val secondaryViewModel: CounterViewModel by activityViewModels()

    @Inject
    lateinit var adController: AdController

    @Inject
    lateinit var sound: Sound

    @JvmField
    var audioManager: AudioManager? = null
    @JvmField
    var lockRequested = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Id of the view being looked up; reported when the layout lacks it
        var id = R.id.arrow_choose_flashlight
        run {
            val arrowChooseFlashlight = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.arrow_choose_music
            val arrowChooseMusic = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.arrow_choose_prank
            val arrowChoosePrank = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.arrow_choose_vibration
            val arrowChooseVibration = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.arrow_theme
            val arrowTheme = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.button_double_clap
            val buttonDoubleClap = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.button_flashlight
            val buttonFlashlight = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.button_more_games
            val buttonMoreGames = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.button_music
            val buttonMusic = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.button_privacy_policy
            val buttonPrivacyPolicy = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.button_rate
            val buttonRate = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.button_safe_energy
            val buttonSafeEnergy = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.button_theme
            val buttonTheme = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.button_vibration
            val buttonVibration = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.container
            val containerLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.divider_double_clap
            val dividerDoubleClap = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_flashlight
            val dividerFlashlight = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_more_games
            val dividerMoreGames = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_music
            val dividerMusic = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_rate
            val dividerRate = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_safe_energy
            val dividerSafeEnergy = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_theme
            val dividerTheme = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_vibration
            val dividerVibration = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.divider_volume
            val dividerVolume = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.icon_double_clap
            val iconDoubleClap = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_flashlight
            val iconFlashlight = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_lock_flashlight
            val iconLockFlashlight = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_lock_theme
            val iconLockTheme = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_lock_vibration
            val iconLockVibration = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_more_games
            val iconMoreGames = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_music
            val iconMusic = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_rate
            val iconRate = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_safe_energy
            val iconSafeEnergy = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_theme
            val iconTheme = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.icon_vibration
            val iconVibration = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.panel_choose_flashlight
            val panelChooseFlashlight = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.panel_choose_music
            val panelChooseMusic = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.panel_choose_prank
            val panelChoosePrank = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.panel_choose_vibration
            val panelChooseVibration = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.panel_volume
            val panelVolume = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            val scrollView = view as ScrollView
            id = R.id.seek_bar_volume
            val seekBarVolume = ViewBindings.findChildViewById<AppCompatSeekBar>(view, id) ?: return@run
            id = R.id.switch_double_clap
            val switchDoubleClap = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.switch_flashlight
            val switchFlashlight = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.switch_safe_energy
            val switchSafeEnergy = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.switch_vibration
            val switchVibration = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.text_app_version
            val textAppVersion = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_choose_flashlight
            val textChooseFlashlight = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_choose_flashlight2
            val textChooseFlashlight2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_choose_music
            val textChooseMusic = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_choose_music2
            val textChooseMusic2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_choose_prank
            val textChoosePrank = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_choose_prank2
            val textChoosePrank2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_choose_vibration
            val textChooseVibration = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_choose_vibration2
            val textChooseVibration2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_double_clap
            val textDoubleClap = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_double_clap2
            val textDoubleClap2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_flashlight
            val textFlashlight = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_flashlight2
            val textFlashlight2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_more_games
            val textMoreGames = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_music
            val textMusic = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_music2
            val textMusic2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_privacy_policy
            val textPrivacyPolicy = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_rate
            val textRate = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_safe_energy
            val textSafeEnergy = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_safe_energy2
            val textSafeEnergy2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_theme
            val textTheme = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_vibration
            val textVibration = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_vibration2
            val textVibration2 = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.text_volume
            val textVolume = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val version = getString(R.string.settings_version)
        binding?.versionText?.text = version

        binding?.rowVibration?.let {
            SettingsClickBinder.bind(this, 0, it)
        }

        binding?.rowAutoplay?.let {
            SettingsClickBinder.bind(this, 8, it)
        }

        binding?.rowAbout?.let {
            SettingsClickBinder.bind(this, 9, it)
        }

        binding?.darkModeSwitch?.setOnClickListener(
            ClickListenerFactory(this, 10)
        )

        binding?.darkModeSwitch?.setOnCheckedChangeListener(
            CheckedChangeListenerFactory(this, 2)
        )

        binding?.rowData?.let {
            SettingsClickBinder.bind(this, 11, it)
        }

        binding?.rowNotifications?.let {
            SettingsClickBinder.bind(this, 12, it)
        }

        binding?.vibrationSwitch?.setOnClickListener(
            ClickListenerFactory(this, 13)
        )

        binding?.rowAccount?.let {
            SettingsClickBinder.bind(this, 14, it)
        }

        binding?.notificationsSwitch?.setOnClickListener(
            ClickListenerFactory(this, 15)
        )

        binding?.notificationsSwitch?.setOnCheckedChangeListener(
            CheckedChangeListenerFactory(this, 0)
        )

        binding?.rowSound?.let {
            SettingsClickBinder.bind(this, 1, it)
        }

        binding?.rowLanguage?.let {
            SettingsClickBinder.bind(this, 2, it)
        }

        binding?.autoplaySwitch?.setOnClickListener(
            ClickListenerFactory(this, 3)
        )

        binding?.autoplaySwitch?.setOnCheckedChangeListener(
            CheckedChangeListenerFactory(this, 1)
        )

        binding?.rowStorage?.let {
            SettingsClickBinder.bind(this, 4, it)
        }

        binding?.rowTheme?.let {
            SettingsClickBinder.bind(this, 5, it)
        }

        binding?.rowPrivacy?.let {
            SettingsClickBinder.bind(this, 6, it)
        }

        binding?.titleAbout?.setOnClickListener(
            ClickListenerFactory(this, 7)
        )

        binding?.volumeSlider?.let { slider ->
            slider.setOnSeekBarChangeListener(volumeChangeListener)
            slider.setKeyProgressIncrement(1)
            audioManager?.let {
                slider.max = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                slider.progress = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
        }

        secondaryViewModel.count.observe(viewLifecycleOwner, SettingsObserver(this, 0))

        settingsViewModel.settingsState.observe(viewLifecycleOwner, SettingsObserver(this, 1))

        sharedViewModel.sharedFlow.onEach(RenderFlowStateReference(this)).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun toggleDoubleClap(state: Boolean) {
        binding?.let {
            if (state) {
                it.notificationsSwitch.apply { isChecked = !isChecked }
            }
            val value = it.notificationsSwitch.isChecked
            settingsViewModel.scope.launch { settingsViewModel.setDoubleClapping(value) }
        }
    }

    fun resetFlashlightSwitch() {
        binding?.let {
            it.vibrationSwitch.isChecked = false
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logSettingsButton()
        stateViewModel.showMessage(getString(R.string.settings), R.drawable.btn_info)
        settingsViewModel.refreshState()
    }

    fun toggleSafeEnergy(state: Boolean) {
        BaseActivity.interstitialCount++
        binding?.let {
            if (state) {
                it.autoplaySwitch.apply { isChecked = !isChecked }
            }
        }
        updateSafeEnergy()
        analytics.logToggleEnergyButton("Settings")
    }

    fun toggleVibration(state: Boolean) {
        BaseActivity.interstitialCount++
        binding?.let {
            if (it.iconLockVibration.visibility == View.VISIBLE) {
                binding?.darkModeSwitch?.isChecked = false
                navigateTo("VIBRATION", "VIBRATION")
            } else {
                updateVibrationPanel(state)
                analytics.logToggleVibrationButton("Settings")
            }
        }
    }

    fun updateVibrationPanel(state: Boolean) {
        binding?.let {
            if (state) {
                it.darkModeSwitch.apply { isChecked = !isChecked }
            }
            it.rowData.visibility = if (it.darkModeSwitch.isChecked) View.VISIBLE else View.GONE
            TransitionManager.beginDelayedTransition(it.content, null)
            val value = it.darkModeSwitch.isChecked
            settingsViewModel.scope.launch { settingsViewModel.setIsVibrationOpen(value) }
        }
    }

    fun navigateTo(screenName: String, moduleName: String) {
        sharedViewModel.navigate(ContentData(null, moduleName, null, screenName, moduleName))
    }

    fun updateSafeEnergy() {
        binding?.let {
            val value = it.autoplaySwitch.isChecked
            settingsViewModel.scope.launch { settingsViewModel.setIsPSMOpen(value) }
            if (!it.autoplaySwitch.isChecked) {
                stateViewModel.navState.setValue(NavigationEvent.SettingsToInfoPSMEvent)
            }
        }
    }

    fun toggleFlashlight(state: Boolean) {
        BaseActivity.interstitialCount++
        binding?.let {
            if (it.iconLockFlashlight.visibility == View.VISIBLE) {
                resetFlashlightSwitch()
                navigateTo("FLASHLIGHT", "FLASHLIGHT")
            } else {
                bindFlashState(
                    requireActivity(),
                    lockRequested,
                    AccessCamReference(analytics),
                    SettingsSwitchFalseReference(this),
                    FlashlightSwitchLambda(this, state)
                )
            }
        }
    }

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
