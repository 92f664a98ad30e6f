/*
 * Holds the power-saving explainer's views handed in by position, keeping the next button, the two
 * faces, the melody and the two phones. getRoot returns the first argument.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The power-saving explainer (fragment_tutorial_safe), bound by constructor position. */
public final class TutorialSafeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView btnNext;
    public final ImageView imageViewFace1;
    public final ImageView imageViewFace2;
    public final AppCompatImageView melody;
    public final ImageView phone1;
    public final AppCompatImageView phone2;

    /**
     * The order is fixed, and several neighbours share a type (the three divider Views, the
     * ImageViews and AppCompatImageViews), so a swap compiles but binds the wrong view. Only seven
     * fields are kept.
     */
    public TutorialSafeBinding(ConstraintLayout root, AppCompatTextView btnNext, View divider1, View divider2, View divider3,
                               ImageView imageViewFace1, ImageView imageViewFace2, AppCompatImageView melody, ImageView phone1,
                               AppCompatImageView phone2, ConstraintLayout rootView, AppCompatTextView textDesc1,
                               AppCompatTextView textDesc2) {
        this.root = root;
        this.btnNext = btnNext;
        this.imageViewFace1 = imageViewFace1;
        this.imageViewFace2 = imageViewFace2;
        this.melody = melody;
        this.phone1 = phone1;
        this.phone2 = phone2;
    }

    @Override
    public View getRoot() {
        // This is the root argument, not the rootView one.
        return root;
    }
}
