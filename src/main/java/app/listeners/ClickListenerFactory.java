/*
 * Handles clicks on the settings switches by id, calling the fragment's toggle with false. Any
 * other id logs the policy-button event and requests the privacy-policy screen.
 */
package app.listeners;

import android.view.View;

import app.event.NavigationEvent;
import find.my.phone.by.clapping.view.SettingsFragment;

/**
 * Clicks on the settings switches themselves (already flipped by the click): 15 double clap,
 * 10 vibration, 13 flashlight, 3 power saving; 7 opens the privacy policy to read.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int id;

    public ClickListenerFactory(SettingsFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 15:
                // Switch clicks pass false here, while SettingsRowClickListener's row clicks call
                // the same toggles with true.
                fragment.toggleDoubleClap(false);
                break;
            case 10:
                fragment.toggleVibration(false);
                break;
            case 13:
                fragment.toggleFlashlight(false);
                break;
            case 3:
                fragment.toggleSafeEnergy(false);
                break;
            // Reached by any id other than 15, 10, 13 and 3, not only 7. The analytics call runs
            // before navState is set.
            default:
                fragment.getAnalytics().logPolicyButton("Settings");
                fragment.getStateViewModel().navState.setValue(NavigationEvent.SettingsToPrivacyPolicyEvent.INSTANCE);
                break;
        }
    }
}
