/*
 * Holds the views of a loading layout that has two shapes: variant 0 takes an inner layout and a
 * text view, and variant 1 takes an image and a ProgressBar. The icon and progress fields are
 * typed broadly enough to hold either shape, so callers cast them by variant. getRoot returns the
 * root for both variants.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    public final View icon;

    /**
     * Holds a text view for variant 0 and a ProgressBar for variant 1. Casting it to ProgressBar
     * on variant 0 throws a ClassCastException.
     */
    public final Object progress;

    public final ConstraintLayout root;

    public final int variant;

    public LoadingBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView) {
        this.variant = 0;
        this.root = constraintLayout;
        this.icon = constraintLayout2;
        this.progress = appCompatTextView;
    }

    public LoadingBinding(ConstraintLayout constraintLayout, ImageView imageView, ProgressBar progressBar) {
        this.variant = 1;
        this.root = constraintLayout;
        this.icon = imageView;
        this.progress = progressBar;
    }

    @Override
    public View getRoot() {
        int variant = this.variant;
        ConstraintLayout constraintLayout;
        switch (variant) {
            case 0:
                constraintLayout = this.root;
                return constraintLayout;
            default:
                constraintLayout = this.root;
                return constraintLayout;
        }
    }
}
