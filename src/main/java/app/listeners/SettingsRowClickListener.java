/*
 * Routes clicks on the settings rows by the id given at construction. Chooser rows open the
 * content chooser with a fixed key and a localized title. Switch rows call the fragment's toggle
 * with true. The themes and rating rows log analytics and then set a navigation event. Every other
 * id opens the app's store listing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.event.NavigationEvent;
import find.my.phone.by.clapping.R;
import find.my.phone.by.clapping.view.SettingsFragment;

/**
 * Clicks on the settings rows, by id: the choosers (0 melodies, 8 prank sounds, 11 vibration
 * modes, 1 flashlight modes), the switch rows (14 double clap, 9 vibration, 12 flashlight, 2 power
 * saving), 4 themes, 5 rating, 6 more apps.
 */
public final class SettingsRowClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int id;

    public SettingsRowClickListener(SettingsFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        SettingsFragment f = fragment;
        switch (id) {
            case 0:
                // The key is a fixed literal and the title comes from string resources, so the
                // header follows the device language.
                f.getStateViewModel().navigateWithTitle("MUSIC", f.getString(R.string.settings_melody));
                break;
            case 8:
                f.getStateViewModel().navigateWithTitle("PRANK_MUSIC", f.getString(R.string.settings_prank));
                break;
            case 11:
                f.getStateViewModel().navigateWithTitle("VIBRATION", f.getString(R.string.settings_vibration));
                break;
            case 1:
                f.getStateViewModel().navigateWithTitle("FLASHLIGHT", f.getString(R.string.settings_flashlight));
                break;
            case 14:
                // Row clicks pass true here, while the switch listener calls the same toggles with
                // false.
                f.toggleDoubleClap(true);
                break;
            case 9:
                f.toggleVibration(true);
                break;
            case 12:
                f.toggleFlashlight(true);
                break;
            case 2:
                f.toggleSafeEnergy(true);
                break;
            case 4:
                f.getAnalytics().logThemesButton("Settings");
                f.getStateViewModel().navState.setValue(NavigationEvent.SettingsToThemesEvent.INSTANCE);
                break;
            case 5:
                f.getAnalytics().logMarkButton();
                f.getStateViewModel().navState.setValue(NavigationEvent.SettingsToDialogRatingEvent.INSTANCE);
                break;
            // Catches every id not listed above, including 6, and builds the listing URI from this
            // app's own package name.
            default:
                f.getAnalytics().logMoreButton();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + f.requireContext().getPackageName());
                try {
                    // If no activity can view the URI, the ActivityNotFoundException is swallowed
                    // and the click does nothing further, though the analytics event was already
                    // logged.
                    f.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (android.content.ActivityNotFoundException ignored) {
                    // no store or browser on the device
                }
                break;
        }
    }
}
