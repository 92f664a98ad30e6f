/*
 * Checked-change listener for GameFragment switches, with the constructor id choosing the action.
 * Id 0 calls onDoubleClapToggled(false) and every other id calls updateVibrationSetting(false).
 * The new checked state is not passed on to the fragment.
 */
package app.listeners;

import android.widget.CompoundButton;

import find.my.phone.by.clapping.view.GameFragment;

public final class GameCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final GameFragment fragment;

    public GameCheckedListener(GameFragment gameFragment, int id) {
        this.id = id;
        this.fragment = gameFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GameFragment gameFragment = this.fragment;
        switch (this.id) {
            case 0: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                // Throws if the fragment field is null, before any fragment method runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                gameFragment.onDoubleClapToggled(false);
                return;
            }
            default: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                gameFragment.updateVibrationSetting(false);
                return;
            }
        }
    }
}
