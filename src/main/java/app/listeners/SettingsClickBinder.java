/*
 * Attaches a new SettingsRowClickListener for the fragment and id to the given row. Any click
 * listener the row already had is replaced.
 */
package app.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import find.my.phone.by.clapping.view.SettingsFragment;

public final class SettingsClickBinder {
    public static void bind(SettingsFragment settingsFragment, int id, ConstraintLayout constraintLayout) {
        constraintLayout.setOnClickListener(new SettingsRowClickListener(settingsFragment, id));
    }
}
