package app.listeners;

import android.media.AudioManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.event.SettingsState;
import app.ui.binding.SettingsBinding;
import support.SupportKt;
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
                settingsFragment.lockRequested = settingsState.isShownAcceptCamera();
                boolean vibrationEnabled = settingsState.isVibrationOpen();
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
                boolean flashlightEnabled = settingsState.isFlashlightOpen();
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
                    lockBinding.darkModeSwitch.setClickable(settingsState.isRatingShown());
                    lockBinding.vibrationSwitch.setClickable(settingsState.isFlashEnabled());
                    lockBinding.notificationsSwitch.setChecked(settingsState.isDoubleClapping());
                    lockBinding.autoplaySwitch.setChecked(settingsState.isPsmOpen());
                    View iconLockVibration = lockBinding.iconLockVibration;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconLockVibration, "iconLockVibration");
                    iconLockVibration.setVisibility(!settingsState.isRatingShown() ? 0 : 8);
                    View iconLockFlashlight = lockBinding.iconLockFlashlight;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconLockFlashlight, "iconLockFlashlight");
                    iconLockFlashlight.setVisibility(!settingsState.isFlashEnabled() ? 0 : 8);
                    View iconLockTheme = lockBinding.iconLockTheme;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconLockTheme, "iconLockTheme");
                    iconLockTheme.setVisibility(!settingsState.isPremiumActive() ? 0 : 8);
                    lockBinding.titleTheme.setText(settingsState.getVibrationMode());
                    lockBinding.titlePrivacy.setText(settingsState.getFlashlightMode());
                    // Handlers are bound only when the clickable flags are true; nothing here
                    // clears a handler bound by an earlier emission.
                    if (settingsState.isShowVibrationAnimation()) {
                        ConstraintLayout buttonVibration = lockBinding.rowAbout;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonVibration, "buttonVibration");
                        SupportKt.setupView(buttonVibration, new SettingsRefreshLambda(settingsFragment));
                    }
                    if (settingsState.isShowFlashlightAnimation()) {
                        ConstraintLayout buttonFlashlight = lockBinding.rowNotifications;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonFlashlight, "buttonFlashlight");
                        SupportKt.setupView(buttonFlashlight, new SettingsUpdateLambda(settingsFragment));
                    }
                }
                return;
            }
        }
    }
}
