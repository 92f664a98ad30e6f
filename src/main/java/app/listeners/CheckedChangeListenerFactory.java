package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.binding.SettingsBinding;
import find.my.phone.by.clapping.view.SettingsFragment;

/**
 * Checked-state changes of the settings switches (by the user or by a new state): 2 vibration
 * shows or hides the vibration modes row; 0 double clap and 1 power saving change nothing else.
 */
public final class CheckedChangeListenerFactory implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int id;

    public CheckedChangeListenerFactory(SettingsFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SettingsBinding binding = fragment.binding;
        if (id == 2 && binding != null) {
            binding.panelChooseVibration.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }
}
