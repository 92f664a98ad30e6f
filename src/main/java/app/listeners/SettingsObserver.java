package app.listeners;

import android.media.AudioManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.event.SettingsState;
import app.ui.binding.SettingsBinding;
import app.util.ViewExtensions;
import find.my.phone.by.clapping.view.SettingsFragment;

import java.util.Objects;

/**
 * Observer for SettingsFragment. id picks the payload type onChanged casts to, so an id that does
 * not match the observed value throws ClassCastException.
 */
public final class SettingsObserver implements Observer {
    // 0 observes the volume offset, any other value the settings state.
    public final int id;
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0: {
                // Unboxing throws NullPointerException if a null value is posted.
                int intValue = ((Integer) obj).intValue();
                int defaultState = SettingsFragment.DEFAULT_STATE;
                SettingsFragment settingsFragment = this.fragment;
                SettingsBinding binding = (SettingsBinding) settingsFragment.binding;
                // When binding is null the slider update is skipped.
                AppCompatSeekBar appCompatSeekBar = binding != null ? binding.volumeSlider : null;
                if (appCompatSeekBar != null) {
                    AudioManager audioManager = settingsFragment.audioManager;
                    // Stream 3 is AudioManager.STREAM_MUSIC. The slider shows the current music
                    // volume plus the offset, so volume 7 with offset -2 gives 5; without an
                    // AudioManager the offset alone is used. The seek bar clamps out-of-range
                    // values.
                    appCompatSeekBar.setProgress((audioManager != null ? audioManager.getStreamVolume(3) : 0) + intValue);
                }
                return;
            }
            default: {
                SettingsState settingsState = (SettingsState) obj;
                int defaultState = SettingsFragment.DEFAULT_STATE;
                SettingsFragment settingsFragment = this.fragment;
                Objects.requireNonNull(settingsFragment);
                // Copied before any view work, so the flag still updates when binding is null.
                settingsFragment.lockRequested = settingsState.lockRequested;
                boolean vibrationEnabled = settingsState.vibrationEnabled;
                SettingsBinding switchBinding = (SettingsBinding) settingsFragment.binding;
                // vibrationEnabled drives darkModeSwitch and the rowData row, and the row is shown
                // only while it is true (0 is VISIBLE, 8 is GONE).
                SwitchCompat switchCompat = switchBinding != null ? switchBinding.darkModeSwitch : null;
                if (switchCompat != null) {
                    switchCompat.setChecked(vibrationEnabled);
                }
                SettingsBinding dataRowBinding = (SettingsBinding) settingsFragment.binding;
                View view = dataRowBinding != null ? dataRowBinding.rowData : null;
                if (view != null) {
                    view.setVisibility(vibrationEnabled ? 0 : 8);
                }
                boolean flashlightEnabled = settingsState.flashlightEnabled;
                SettingsBinding secondSwitchBinding = (SettingsBinding) settingsFragment.binding;
                // flashlightEnabled drives vibrationSwitch and the rowSound row in the same way.
                SwitchCompat secondSwitch = secondSwitchBinding != null ? secondSwitchBinding.vibrationSwitch : null;
                if (secondSwitch != null) {
                    secondSwitch.setChecked(flashlightEnabled);
                }
                SettingsBinding soundRowBinding = (SettingsBinding) settingsFragment.binding;
                View soundRow = soundRowBinding != null ? soundRowBinding.rowSound : null;
                if (soundRow != null) {
                    soundRow.setVisibility(flashlightEnabled ? 0 : 8);
                }
                SettingsBinding lockBinding = (SettingsBinding) settingsFragment.binding;
                // Lock state, titles and click handlers are applied only when a binding exists.
                // Each switch is clickable only while its feature is unlocked, and each lock icon
                // shows exactly while its feature is locked.
                if (lockBinding != null) {
                    lockBinding.darkModeSwitch.setClickable(settingsState.vibrationUnlocked);
                    lockBinding.vibrationSwitch.setClickable(settingsState.flashlightUnlocked);
                    lockBinding.notificationsSwitch.setChecked(settingsState.notificationsEnabled);
                    lockBinding.autoplaySwitch.setChecked(settingsState.autoplayEnabled);
                    View iconLockVibration = lockBinding.iconLockVibration;
                    jj.m_2.e(iconLockVibration, "iconLockVibration");
                    iconLockVibration.setVisibility(!settingsState.vibrationUnlocked ? 0 : 8);
                    View iconLockFlashlight = lockBinding.iconLockFlashlight;
                    jj.m_2.e(iconLockFlashlight, "iconLockFlashlight");
                    iconLockFlashlight.setVisibility(!settingsState.flashlightUnlocked ? 0 : 8);
                    View iconLockTheme = lockBinding.iconLockTheme;
                    jj.m_2.e(iconLockTheme, "iconLockTheme");
                    iconLockTheme.setVisibility(!settingsState.themeUnlocked ? 0 : 8);
                    lockBinding.titleTheme.setText(settingsState.themeTitle);
                    lockBinding.titlePrivacy.setText(settingsState.privacyTitle);
                    // Handlers are bound only when the clickable flags are true; nothing here
                    // clears a handler bound by an earlier emission.
                    if (settingsState.vibrationClickable) {
                        ConstraintLayout buttonVibration = lockBinding.buttonVibration;
                        jj.m_2.e(buttonVibration, "buttonVibration");
                        ViewExtensions.bindClick(buttonVibration, new SettingsRefreshLambda(settingsFragment));
                    }
                    if (settingsState.flashlightClickable) {
                        ConstraintLayout buttonFlashlight = lockBinding.buttonFlashlight;
                        jj.m_2.e(buttonFlashlight, "buttonFlashlight");
                        ViewExtensions.bindClick(buttonFlashlight, new SettingsUpdateLambda(settingsFragment));
                    }
                }
                return;
            }
        }
    }
}
