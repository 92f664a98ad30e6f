/*
 * Holds the rating dialog's views handed in by position, keeping the ones other code reads: the
 * send button, the comment field, the five stars and the layers for rating, review and thanks.
 * getRoot returns the first constructor argument.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The rating dialog (fragment_dialog_rating), bound by constructor position. */
public final class RatingBinding implements ViewBinding {
    /**
     * Every field holds the view passed in the same-named position of the constructor; getRoot
     * returns this one, not the rootView argument.
     */
    public final ConstraintLayout root;
    public final AppCompatTextView buttonSend;
    public final ConstraintLayout dial;
    public final EditText editTextComment;
    public final ImageView star0;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ConstraintLayout layerRate;
    public final ConstraintLayout layerReview;
    public final ConstraintLayout thanks;

    /**
     * The arguments must arrive in exactly this order. Many share a type (the five star
     * ImageViews, the ConstraintLayouts dial, layerRate, layerReview, rootView and thanks), so
     * swapping two still compiles and only misbinds views at run time. Only the twelve fields
     * below are kept.
     */
    public RatingBinding(ConstraintLayout root, AppCompatTextView buttonSend, ConstraintLayout dial, EditText editTextComment,
                         ImageView imageView, ImageView star0, ImageView star1, ImageView star2, ImageView star3, ImageView star4,
                         ImageView imageViewT, ConstraintLayout layerRate, ConstraintLayout layerReview, LinearLayout linearLayoutStars,
                         ConstraintLayout rootView, AppCompatTextView textViewRate0, AppCompatTextView textViewRate1,
                         AppCompatTextView textViewThanks, ConstraintLayout thanks) {
        this.root = root;
        this.buttonSend = buttonSend;
        this.dial = dial;
        this.editTextComment = editTextComment;
        this.star0 = star0;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.layerRate = layerRate;
        this.layerReview = layerReview;
        this.thanks = thanks;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
