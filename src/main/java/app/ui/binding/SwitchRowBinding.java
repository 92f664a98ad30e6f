/*
 * Binds a row holding a switch. It keeps the root layout, an inner row layout and the
 * SwitchCompat; the constructor's third layout and its three text views are not stored. getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout row;
    public final ConstraintLayout root;
    public final SwitchCompat toggle;

    /**
     * row is the second argument, not the third, even though both are ConstraintLayouts.
     */
    public SwitchRowBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, SwitchCompat switchCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = constraintLayout;
        this.row = constraintLayout2;
        this.toggle = switchCompat;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
