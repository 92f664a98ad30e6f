package ads;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Closing click of the information screens: a dialog (low volume) is dismissed, a screen (the
 * power-saving explainer) goes back to the one that opened it.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Fragment target;

    public ClickHandler(Fragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof DialogFragment) {
            ((DialogFragment) target).dismissAllowingStateLoss();
        } else {
            NavHostFragment.findNavController(target).popBackStack();
        }
    }
}
