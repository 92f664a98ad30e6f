package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreferencesBinding implements androidx.viewbinding.ViewBinding {
    public final View dividerOne;

    public final View dividerThree;

    public final View dividerTwo;

    public final ConstraintLayout rootView;

    public final ConstraintLayout rowOne;

    public final ConstraintLayout rowThree;

    public final ConstraintLayout rowTwo;

    public final SwitchCompat switchOne;

    public final SwitchCompat switchThree;

    public final SwitchCompat switchTwo;

    /**
     * rowOne to rowThree are the second to fourth layouts. The dividers and switches follow
     * argument order. The fifth layout, the three image views and the five text views are dropped.
     */
    public PreferencesBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, View view, View view2, View view3, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout5, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.rowOne = constraintLayout2;
        this.rowTwo = constraintLayout3;
        this.rowThree = constraintLayout4;
        this.dividerOne = view;
        this.dividerTwo = view2;
        this.dividerThree = view3;
        this.switchOne = switchCompat;
        this.switchTwo = switchCompat2;
        this.switchThree = switchCompat3;
    }

    @Override
    public View getRoot() {
        // Returns rootView, the first constructor argument.
        return this.rootView;
    }
}
