/*
 * Binds a preferences layout with three rows, for flashlight, music and vibration. Each row is
 * made of a button layout, a divider view and a switch. The constructor takes nineteen views and
 * stores only the root and these nine. Because each group shares one type, the field a view lands
 * in depends only on its argument position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreferencesBinding implements androidx.viewbinding.ViewBinding {
    public final View dividerFlashlight;

    public final View dividerVibration;

    public final View dividerMusic;

    public final ConstraintLayout rootView;

    public final ConstraintLayout buttonFlashlight;

    public final ConstraintLayout buttonVibration;

    public final ConstraintLayout buttonMusic;

    public final SwitchCompat switchFlashlight;

    public final SwitchCompat switchVibration;

    public final SwitchCompat switchMusic;

    /**
     * The three buttons are the second to fourth layouts. The dividers and switches follow
     * argument order. The fifth layout, the three image views and the five text views are dropped.
     */
    public PreferencesBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, View view, View view2, View view3, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout5, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.buttonFlashlight = constraintLayout2;
        // Within each group the order is flashlight, music, vibration. The field declarations list
        // vibration before music, which does not match this order.
        this.buttonMusic = constraintLayout3;
        this.buttonVibration = constraintLayout4;
        this.dividerFlashlight = view;
        this.dividerMusic = view2;
        this.dividerVibration = view3;
        this.switchFlashlight = switchCompat;
        this.switchMusic = switchCompat2;
        this.switchVibration = switchCompat3;
    }

    @Override
    public View getRoot() {
        // rootView is the first argument, not the fifth layout, which is not stored.
        return this.rootView;
    }
}
