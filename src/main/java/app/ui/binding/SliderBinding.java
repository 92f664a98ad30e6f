/*
 * Keeps five of the fifteen views that a slider layout supplies: the root, a container layout,
 * left and right icons and the SeekBar. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SliderBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout container;

    public final ImageView iconLeft;

    public final ConstraintLayout rootView;

    public final SeekBar seekBar;

    public final ImageView iconRight;

    /**
     * The icons are the first two image views, and the container is the third layout. The second,
     * fourth and fifth layouts, the third image view, the Space and all five text views are not
     * stored.
     */
    public SliderBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, SeekBar seekBar, Space space, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.container = constraintLayout3;
        this.seekBar = seekBar;
    }

    @Override
    public View getRoot() {
        // The switch has only a default branch, so it always returns rootView.
        switch (0) {
            default:
                return this.rootView;
        }
    }
}
