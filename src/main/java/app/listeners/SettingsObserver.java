/*
 * Observer for SettingsFragment. It either moves the volume seek bar or copies the whole settings
 * state onto the fragment's switches, panels, lock icons and mode labels. The constructor id picks
 * the branch and also fixes the type the value is cast to: Integer for 0, SettingsState otherwise.
 * Registering an observer on data of the other type makes onChanged throw ClassCastException. View
 * updates go through the fragment's nullable binding and are skipped when it is null.
 */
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
                // Unboxing throws NullPointerException if the observed value is null.
                int intValue = ((Integer) obj).intValue();
                int defaultState = SettingsFragment.DEFAULT_STATE;
                SettingsFragment settingsFragment = this.fragment;
                SettingsBinding binding = settingsFragment.binding;
                AppCompatSeekBar appCompatSeekBar = binding != null ? binding.seekBarVolume : null;
                if (appCompatSeekBar != null) {
                    AudioManager audioManager = settingsFragment.audioManager;
                    // The observed value is an offset on the current music stream volume. Example:
                    // volume 5 and offset -2 give progress 3. Without an AudioManager the base is
                    // 0, so the progress equals the offset, and SeekBar clamps it to its range.
                    appCompatSeekBar.setProgress((audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0) + intValue);
                }
                return;
            }
            default: {
                SettingsState settingsState = (SettingsState) obj;
                int defaultState = SettingsFragment.DEFAULT_STATE;
                SettingsFragment settingsFragment = this.fragment;
                // Throws before any state is read if the fragment is null.
                Objects.requireNonNull(settingsFragment);
                // Stored even when the view is gone, since this field does not depend on the
                // binding.
                settingsFragment.hasAskedCamera = settingsState.isShownAcceptCamera();
                boolean vibrationEnabled = settingsState.isVibrationOpen();
                SettingsBinding vibrationSwitchBinding = settingsFragment.binding;
                // vibrationEnabled drives switchVibration and panelChooseVibration, and the panel is shown
                // only while it is true (0 is VISIBLE, 8 is GONE).
                SwitchCompat vibrationSwitch = vibrationSwitchBinding != null ? vibrationSwitchBinding.switchVibration : null;
                if (vibrationSwitch != null) {
                    vibrationSwitch.setChecked(vibrationEnabled);
                }
                SettingsBinding vibrationPanelBinding = settingsFragment.binding;
                View view = vibrationPanelBinding != null ? vibrationPanelBinding.panelChooseVibration : null;
                if (view != null) {
                    view.setVisibility(vibrationEnabled ? View.VISIBLE : View.GONE);
                }
                boolean flashlightEnabled = settingsState.isFlashlightOpen();
                SettingsBinding flashlightSwitchBinding = settingsFragment.binding;
                // flashlightEnabled drives switchFlashlight and panelChooseFlashlight in the same way.
                SwitchCompat flashlightSwitch = flashlightSwitchBinding != null ? flashlightSwitchBinding.switchFlashlight : null;
                if (flashlightSwitch != null) {
                    flashlightSwitch.setChecked(flashlightEnabled);
                }
                SettingsBinding flashlightPanelBinding = settingsFragment.binding;
                View flashlightPanel = flashlightPanelBinding != null ? flashlightPanelBinding.panelChooseFlashlight : null;
                if (flashlightPanel != null) {
                    flashlightPanel.setVisibility(flashlightEnabled ? View.VISIBLE : View.GONE);
                }
                SettingsBinding lockBinding = settingsFragment.binding;
                if (lockBinding != null) {
                    // Clickability follows the unlock flags, not the on/off state. The vibration
                    // switch follows isRatingShown and the flashlight switch follows
                    // isFlashEnabled.
                    lockBinding.switchVibration.setClickable(settingsState.isRatingShown());
                    lockBinding.switchFlashlight.setClickable(settingsState.isFlashEnabled());
                    // The double-clap and power-saving switches are only set to their state; their
                    // clickability is not changed here.
                    lockBinding.switchDoubleClap.setChecked(settingsState.isDoubleClapping());
                    lockBinding.switchSafeEnergy.setChecked(settingsState.isPsmOpen());
                    View iconLockVibration = lockBinding.iconLockVibration;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconLockVibration, "iconLockVibration");
                    // Each lock icon is the inverse of its unlock flag: shown (0) while locked and
                    // gone (8) once unlocked. The theme lock follows isPremiumActive.
                    iconLockVibration.setVisibility(!settingsState.isRatingShown() ? 0 : 8);
                    View iconLockFlashlight = lockBinding.iconLockFlashlight;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconLockFlashlight, "iconLockFlashlight");
                    iconLockFlashlight.setVisibility(!settingsState.isFlashEnabled() ? 0 : 8);
                    View iconLockTheme = lockBinding.iconLockTheme;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconLockTheme, "iconLockTheme");
                    iconLockTheme.setVisibility(!settingsState.isPremiumActive() ? 0 : 8);
                    // The mode labels are refreshed from the state on every emission.
                    lockBinding.textChooseVibration2.setText(settingsState.getVibrationMode());
                    lockBinding.textChooseFlashlight2.setText(settingsState.getFlashlightMode());
                    // Animation setup runs only when the state flag is set, and runs again on each
                    // emission while the flag stays true.
                    if (settingsState.isShowVibrationAnimation()) {
                        ConstraintLayout buttonVibration = lockBinding.buttonVibration;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonVibration, "buttonVibration");
                        // setupView is given a lambda holding the fragment, so the callback can
                        // act on this fragment later.
                        SupportKt.setupView(buttonVibration, new SettingsRefreshLambda(settingsFragment));
                    }
                    if (settingsState.isShowFlashlightAnimation()) {
                        ConstraintLayout buttonFlashlight = lockBinding.buttonFlashlight;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonFlashlight, "buttonFlashlight");
                        // Uses a different lambda class from the vibration button above.
                        SupportKt.setupView(buttonFlashlight, new SettingsUpdateLambda(settingsFragment));
                    }
                }
                return;
            }
        }
    }
}
